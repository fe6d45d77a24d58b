/*
 * Checks that TestDebugActivity is registered with the package manager, and that after setup its
 * confirm button is visible and a click on it neither finishes the page nor starts another
 * activity.
 */
package com.obraren.tools.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.tools.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's test page: declared in the manifest, it opens with its confirm button. */
@RunWith(RobolectricTestRunner.class)
public class TestDebugActivityTest {

    @Test
    public void theTestPageOpensWithItsConfirmButton() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // getActivityInfo throws NameNotFoundException for an activity the manifest does not
        // declare, which fails the test before the name check.
        ActivityInfo info = app.getPackageManager().getActivityInfo(
                new android.content.ComponentName(app, TestDebugActivity.class), 0);
        assertEquals(TestDebugActivity.class.getName(), info.name);

        TestDebugActivity page = Robolectric.buildActivity(TestDebugActivity.class,
                new Intent(app, TestDebugActivity.class)).setup().get();
        View confirm = page.findViewById(R.id.btn_confirm);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        // The click is checked only for what it must not do: the page stays open and no intent is
        // queued on the application.
        confirm.performClick();
        assertFalse(page.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
