/*
 * Robolectric tests that drive NewWeatherRegularReceiver directly. One test calls onReceive with
 * notifications switched off in the shadow NotificationManager and checks that nothing was pushed.
 * The other fills pendingPushes by hand and walks through the dialog chain. Each test builds its
 * own receiver, and tearDown removes it from the shared EventBus.
 */
package com.lorvaria.notification.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.lorvaria.notification.R;
import com.lorvaria.notification.activity.NotificationCheckActivity;
import com.lorvaria.notification.bean.WeatherPushDataBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The scheduled weather push broadcast: no push while notifications are off; the push dialogs come one after another. */
@RunWith(RobolectricTestRunner.class)
public class NewWeatherRegularReceiverTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private NewWeatherRegularReceiver receiver;

    /**
     * The default EventBus is process-wide, so a receiver left registered would still get events
     * posted by later tests.
     */
    @After
    public void tearDown() {
        if (receiver != null) EventBus.getDefault().unregister(receiver);
    }

    private void notificationsEnabled(boolean enabled) {
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(enabled);
    }

    /**
     * Only the title is checked later; the content just appends a fixed suffix to it.
     */
    private static WeatherPushDataBean.PushMsgDTO push(String title) {
        WeatherPushDataBean.PushMsgDTO msg = new WeatherPushDataBean.PushMsgDTO();
        msg.setTitle(title);
        msg.setContent(title + "，记得带伞");
        return msg;
    }

    @Test
    public void noPushWhenNotificationsAreOff() {
        notificationsEnabled(false);
        receiver = new NewWeatherRegularReceiver();
        receiver.onReceive(app, new Intent("weather.push.tick"));
        // Advances the main looper clock by three seconds, so main-thread work the broadcast
        // posted, delayed up to then, runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertNull(receiver.lastPushBean);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pendingPushesAreShownOneAfterTheOther() {
        receiver = new NewWeatherRegularReceiver();
        receiver.pendingPushes.add(push("暴雨预警"));
        receiver.pendingPushes.add(push("明日降温"));

        // Starts the first queued push and removes it from the queue, leaving one; the size check
        // below depends on that.
        receiver.showNextPendingPush();
        Intent first = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationCheckActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(1, receiver.pendingPushes.size());

        ActivityController<NotificationCheckActivity> dialog =
                Robolectric.buildActivity(NotificationCheckActivity.class, first).setup();
        assertEquals("暴雨预警", ((TextView) dialog.get().findViewById(R.id.tv_title)).getText().toString());
        // Closing the dialog and then taking the activity through pause, stop and destroy is what
        // must start the second push.
        dialog.get().findViewById(R.id.iv_close).performClick();
        dialog.pause().stop().destroy();

        Intent second = shadowOf(app).getNextStartedActivity();
        assertNotNull("closing the dialog did not show the next push", second);
        assertEquals(0, receiver.pendingPushes.size());
    }
}
