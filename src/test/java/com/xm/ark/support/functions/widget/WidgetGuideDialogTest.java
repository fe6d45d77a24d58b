/*
 * Checks WidgetGuideDialog's outside-tap setting and how it is restored after a recreate. Each
 * test calls the static show, then uses shown() to let the fragment transaction and any posted
 * work finish before looking the dialog up by tag.
 */
package com.xm.ark.support.functions.widget;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.xm.ark.support.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The widget guide dialog: it keeps the caller's outside-tap choice and survives a recreated activity. */
@RunWith(RobolectricTestRunner.class)
public class WidgetGuideDialogTest {

    /**
     * show must add the dialog under its class's simple name, because the lookup uses that tag;
     * the result is null if no such fragment is there.
     */
    private static WidgetGuideDialog shown(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        fm.executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return (WidgetGuideDialog) fm.findFragmentByTag(WidgetGuideDialog.class.getSimpleName());
    }

    /** A dialog the caller made not cancelable from outside stays up when its root is tapped. */
    @Test
    public void aTapOnTheRootLeavesANotCancelableDialogShowing() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        // the caller's setCancelOnTouchOutside(false) before the dialog is shown
        fm.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            // This runs before the fragment attaches, so the flag is set before the dialog builds
            // its view. The cast assumes that every fragment attaching to this manager is a
            // BaseDialog, and false limits the callback to this manager's own fragments.
            @Override
            public void onFragmentPreAttached(@NonNull FragmentManager m, @NonNull Fragment f, @NonNull Context c) {
                ((BaseDialog) f).setCancelOnTouchOutside(false);
            }
        }, false);
        WidgetGuideDialog.show(fm, new WidgetGuideDialog.Builder(), null);
        WidgetGuideDialog dialog = shown(activity);

        // The click goes to the root view, and the looper is idled so that any dismiss it posts
        // has run before the checks.
        dialog.requireView().findViewById(R.id.fl_dialog_root).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue("a tap on the root closed a dialog not cancelable from outside", dialog.isAdded());
        assertTrue(dialog.getDialog().isShowing());
    }

    /** After a rotation the dialog the system brings back still shows its view. */
    @Test
    public void theRestoredDialogStillShowsAfterARecreate() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        WidgetGuideDialog.show(controller.get().getSupportFragmentManager(), new WidgetGuideDialog.Builder(), null);
        shown(controller.get());

        // recreate destroys the activity and builds a new one from its saved state, so the dialog
        // must come back through the fragment manager rather than from another show call.
        controller.recreate();
        WidgetGuideDialog restored = shown(controller.get());

        assertNotNull("the dialog was not brought back", restored);
        assertNotNull(restored.requireView().findViewById(R.id.tv_btn));
        assertTrue(restored.getDialog().isShowing());
    }
}
