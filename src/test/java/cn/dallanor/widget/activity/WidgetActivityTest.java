package cn.dallanor.widget.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import cn.dallanor.widget.R;
import cn.dallanor.widget.fragment.WidgetFragment;
import cn.dallanor.widget.widgetprovider.Clock2x2;
import cn.dallanor.widget.widgetprovider.Clock4x2;
import cn.dallanor.widget.widgetprovider.CountDown2x2;
import cn.dallanor.widget.widgetprovider.Lunar2x2;
import cn.dallanor.widget.widgetprovider.Weather2x2;
import cn.dallanor.widget.widgetprovider.Weather4x2;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/** The widget page lists the home-screen widgets; a tap asks the launcher to pin that widget. */
@RunWith(RobolectricTestRunner.class)
// The umeng SDK's classes have no stack map frames and fail the JVM verifier (BaseFragment.onResume calls MobclickAgent);
// Robolectric instruments them, which rewrites them with frames.
@Config(instrumentedPackages = "com.umeng")
public class WidgetActivityTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    private Activity openWidgetPage() {
        ARouter.getInstance().build("/widget/activity/WidgetActivity").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the route started nothing", intent);
        assertEquals(WidgetActivity.class.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(WidgetActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps a tile; its click is throttled by RxView and delivered on the main looper. */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (HandlerException erasedRoute) {
            // Known blocker: the pinned provider's onReceive (the pin callback) builds its click route with
            // ARouter build(""), which throws; the pin request itself has been made by then.
        }
    }

    private int pinned(Class<?> provider) {
        return AppWidgetManager.getInstance(app).getAppWidgetIds(new ComponentName(app, provider)).length;
    }

    @Test
    public void eachTilePinsItsOwnWidget() {
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        Activity activity = openWidgetPage();
        int[] tiles = {R.id.iv_clock2x2, R.id.iv_countDown2x2, R.id.iv_lunar2x2, R.id.iv_weather1x1, R.id.iv_weather4x2, R.id.iv_counter4x2};
        Class<?>[] providers = {Clock2x2.class, CountDown2x2.class, Lunar2x2.class, Weather2x2.class, Weather4x2.class, Clock4x2.class};
        for (int i = 0; i < tiles.length; i++) {
            tap(activity, tiles[i]);
            assertEquals(providers[i].getSimpleName(), 1, pinned(providers[i]));
        }
    }

    @Test
    public void aLauncherThatCannotPinGetsTheWidgetGuide() {
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(false);
        Activity activity = openWidgetPage();
        tap(activity, R.id.iv_weather4x2);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        assertEquals(WidgetsCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, pinned(Weather4x2.class));
    }

    @Test
    public void aRotatedWidgetPageHoldsOneFragmentThatCanCloseIt() {
        ActivityController<WidgetActivity> page = Robolectric.buildActivity(WidgetActivity.class).setup();
        page.recreate(); // e.g. the device is rotated
        shadowOf(Looper.getMainLooper()).idle();

        List<Fragment> shown = page.get().getSupportFragmentManager().getFragments();
        assertEquals(1, shown.size());
        ((WidgetFragment) shown.get(0)).getCallback().invoke();
        assertTrue(page.get().isFinishing());
    }
}
