/*
 * Runnable that cancels one notification by id, so the cancellation can be posted or scheduled
 * instead of run at once.
 */
package unnamed;

import android.app.NotificationManager;

public final class NotificationCanceler implements Runnable {
    public final NotificationManager manager;
    public final int notificationId;

    public NotificationCanceler(NotificationManager manager, int notificationId) {
        this.manager = manager;
        this.notificationId = notificationId;
    }

    @Override
    public final void run() {
        this.manager.cancel(this.notificationId);
    }
}
