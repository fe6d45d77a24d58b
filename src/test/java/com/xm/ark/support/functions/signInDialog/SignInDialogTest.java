package com.xm.ark.support.functions.signInDialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.beans.sign.SignInDialogBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The sign-in dialog: closing it lets go of every ad it asked for. */
@RunWith(RobolectricTestRunner.class)
public class SignInDialogTest {

    /** The ad kept for the close button is destroyed with the dialog, like its other ads. */
    @Test
    public void closingTheDialogDestroysItsCloseAd() {
        SignInDialogBean bean = new SignInDialogBean();
        bean.setReward(10);
        bean.setSign3WithCount("1"); // the three-day sign-in
        Intent intent = new Intent().putExtra(SignInDialog.CONFIG_JSON_OBJECT, bean);
        ActivityController<SignInDialog> controller = Robolectric.buildActivity(SignInDialog.class, intent).setup();
        AdWorker closeAd = controller.get().closeAdWorker;
        assertNotNull("the dialog asked for no close ad", closeAd);

        controller.destroy();
        ShadowLooper.idleMainLooper();

        assertNull(controller.get().closeAdWorker);
        assertTrue("the close ad was not destroyed", closeAd.isDestroy());
    }
}
