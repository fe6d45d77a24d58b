/*
 * Creates one high-importance notification channel on devices at API 26 or newer, and only when
 * the app also targets 26 or newer. The channel id comes from a decoded static constant and also
 * serves as the channel's visible name. The channel is built only if the NotificationManager has
 * none with that id, so calls after the first do nothing. It shows on the lock screen, stays
 * silent with no lights, vibration, badge or sound, and is set to bypass Do Not Disturb; any
 * Throwable raised while creating it is swallowed.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import org.jetbrains.annotations.NotNull;

/**
 * 创建通知渠道
 *
 */
public final class NotificationChannelHelper {

    @NotNull
    public static final NotificationChannelHelper INSTANCE = new NotificationChannelHelper();
    @NotNull
    public static final String CHANNEL_ID;
    
    static {
        BytesDecoder.decode(new byte[]{}, new byte[]{});
        CHANNEL_ID = BytesDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    public final void createChannel(@NotNull Context context, @NotNull NotificationManager notificationManager) {
        // Both checks are needed: NotificationChannel exists only from API 26, and channels apply
        // only to apps whose targetSdkVersion is 26 or newer.
        if (Build.VERSION.SDK_INT >= 26 && context.getApplicationInfo().targetSdkVersion >= 26) {
            //用try,catch保护一下
             
            try {
                String channelId = CHANNEL_ID;
                // An existing channel is left untouched, so its settings stay as first created or
                // as the user later changed them.
                if (notificationManager.getNotificationChannel(channelId) == null) {
                    NotificationChannel  channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
                    //锁屏可见
                    channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    channel.setDescription(BytesDecoder.decode(new byte[]{}, new byte[]{}));
                    //静音
                    channel.enableLights(false);
                    channel.enableVibration(false);
                    channel.setShowBadge(false);
                    // Passing null for both the sound and its attributes leaves the channel with
                    // no sound.
                    channel.setSound(null, null);
                    channel.setBypassDnd(true);
                    notificationManager.createNotificationChannel(channel);
                }
            } catch (Throwable e) {
            }
           
        }
    }
    
    
}
