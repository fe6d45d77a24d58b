/*
 * Wraps a context for notification work, using the app's package name as both the channel id and
 * the channel name.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;

public class NotificationContextWrapper extends ContextWrapper {
    public Context context;
    /**
     * Not set by the constructor; null until assigned.
     */
    public NotificationManager notificationManager;
    public String channelId;
    public String channelName;
    public NotificationChannel channel;

    public NotificationContextWrapper(Context context) {
        super(context);
        this.context = context;
        this.channelId = context.getPackageName();
        this.channelName = context.getPackageName();
    }
}
