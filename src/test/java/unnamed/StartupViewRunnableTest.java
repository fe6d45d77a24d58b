/*
 * Builds a StartupView in a Robolectric activity with a finish callback that counts ends, runs
 * StartupViewRunnable as the time-out would, then advances the main looper one second so any
 * fade-out completes. In the default state the view hides and ends once. With state 1 and
 * canFinish false, nothing happens until finishView is called.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.quavafen.template.module.launch.widgets.StartupView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash's time-out: it ends a splash that shows no ad, not one whose ad is on screen. */
@RunWith(RobolectricTestRunner.class)
public class StartupViewRunnableTest {
    private int ends;

    private StartupView splash() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StartupView view = new StartupView(activity);
        activity.setContentView(view);
        view.setFinishCallback(() -> ends++);
        return view;
    }

    private static void fadeOut() {
        // idleFor runs the main-looper tasks due within the next second, which covers the fade-out
        // before visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theTimeOutEndsASplashWithoutAnAd() {
        StartupView view = splash();
        new StartupViewRunnable(view).run();
        fadeOut();
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(1, ends);
    }

    @Test
    public void theTimeOutLeavesAShowingAdUntilItCloses() {
        StartupView view = splash();
        view.state = 1; // as when the ad has loaded and shows
        // With canFinish false, the time-out must leave the splash on screen.
        view.canFinish = false;
        new StartupViewRunnable(view).run();
        fadeOut();
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(0, ends);

        // Closing the ad ends the splash, hiding it and counting exactly one end.
        view.finishView(); // the ad is closed
        fadeOut();
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(1, ends);
    }
}
