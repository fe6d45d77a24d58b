package com.xm.ark.deviceActivate.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.xm.ark.R;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppStopLauncher;
import unnamed.CacheManager;
import unnamed.StringDecoder;

/** The remote kill switch: the stop page blocks the app with the server's text until the user leaves. */
@RunWith(RobolectricTestRunner.class)
public class AppStopOperationActivityTest {

    @Test
    public void theLauncherOpensTheStopPageWithTheKeptTextAndBackDoesNotLeaveIt() {
        Application app = ApplicationProvider.getApplicationContext();
        CacheManager.getInstance().stopOperationShowing = true; // read before the text: its pref key is erased too
        // the server's stop text as the SDK keeps it (its pref keys are erased, so title and detail share one)
        new SharePrefenceUtils(app, StringDecoder.decode("")).putString(StringDecoder.decode(""), "服务已停止");

        new AppStopLauncher(app).run();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AppStopOperationActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        ActivityController<AppStopOperationActivity> controller =
                Robolectric.buildActivity(AppStopOperationActivity.class, started).setup();
        AppStopOperationActivity page = controller.get();
        assertEquals("服务已停止", ((TextView) page.findViewById(R.id.operation_title)).getText().toString());

        page.onBackPressed();
        assertFalse(page.isFinishing());

        page.findViewById(R.id.operation_exit_app).performClick();
        assertTrue(page.isFinishing());
        controller.pause().stop().destroy();
        assertFalse(CacheManager.getInstance().stopOperationShowing);
    }
}
