/*
 * Checks under Robolectric that the application counts started activities, records a background
 * time only when that count falls to zero, and turns ActivityStack's enabled flag off and on with
 * it. Two plain activities are driven through their lifecycles by ActivityControllers, and the
 * counter, the timestamp and the stack's contents are read after each step. The steps must run in
 * this order: both started, first stopped, second stopped, second restarted, first destroyed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.test.core.app.ApplicationProvider;

import com.quavafen.template.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The background rule behind the hot-start splash: the app is in the background once no page is started. */
@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {

    @Test
    public void theAppGoesToTheBackgroundWhenItsLastStartedPageStops() {
        BaseApplication app = ApplicationProvider.getApplicationContext();
        assertEquals(-1L, app.backgroundTime); // a cold start has never been in the background

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(2, app.startedActivityCount);
        assertTrue(ActivityStack.enabled);
        assertTrue(ActivityStack.getInstance().activityStack.contains(first.get()));

        first.pause().stop();
        assertEquals(1, app.startedActivityCount);
        assertEquals(-1L, app.backgroundTime); // one page still started: still in the foreground

        // Taken just before the last stop, so a background time at or after it can only have been
        // written by that stop.
        long before = System.currentTimeMillis();
        second.pause().stop();
        assertEquals(0, app.startedActivityCount);
        assertTrue(app.backgroundTime >= before);
        assertFalse(ActivityStack.enabled);

        second.start();
        assertEquals(1, app.startedActivityCount);
        assertTrue(ActivityStack.enabled);

        // The first page is already stopped, yet destroying it still takes it out of the stack.
        first.destroy();
        assertFalse(ActivityStack.getInstance().activityStack.contains(first.get()));
    }
}
