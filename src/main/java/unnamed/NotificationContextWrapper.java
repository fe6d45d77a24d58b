package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;

public class NotificationContextWrapper extends ContextWrapper {
    public Context context;
    public NotificationManager notificationManager;
    public String packageName;
    public String applicationId;
    public NotificationChannel notificationChannel;

    public NotificationContextWrapper(Context context) {
        super(context);
        this.context = context;
        this.packageName = context.getPackageName();
        this.applicationId = context.getPackageName();
    }
}
