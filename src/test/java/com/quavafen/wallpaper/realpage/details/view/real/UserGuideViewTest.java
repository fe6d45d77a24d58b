/*
 * Checks UserGuideView on a plain Activity. MMKV is initialised and cleared first, so the one-time
 * guide counts as unseen. The test calls showGuide, idles the main looper so posted work runs, and
 * then checks that a click on the guide layer's close button hides the guide layout.
 */
package com.quavafen.wallpaper.realpage.details.view.real;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The live wallpaper page's one-time user guide: its close button hides the guide. */
@RunWith(RobolectricTestRunner.class)
public class UserGuideViewTest {

    @Test
    public void tappingCloseHidesTheShownGuide() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // MMKV must be initialised before defaultMMKV can be used.
        MMKV.initialize(activity);
        MMKV.defaultMMKV().clearAll(); // the guide has not been shown yet
        UserGuideView guide = new UserGuideView(activity);
        activity.setContentView(guide);
        guide.showGuide();
        // Idling runs whatever showGuide posted to the main looper before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertEquals(View.VISIBLE, guide.binding.guideLayout.getVisibility());

        // The close button sits in guideLayer, not in the binding checked above.
        guide.guideLayer.closeView.performClick();

        // Only the inner guide layout is checked after the close; the outer view's visibility is
        // not asserted.
        assertEquals(View.GONE, guide.binding.guideLayout.getVisibility());
    }
}
