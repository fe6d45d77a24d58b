package com.quavafen.wallpaper.realpage.details.control;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.quavafen.wallpaper.view.dialog.AdAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.WallpaperAdPresenter;

/** The wallpaper page's 3001 ad callback, which shows the alert dialog once the ad has loaded or failed. */
@RunWith(RobolectricTestRunner.class)
public class Show3001AdListenerTest {

    /** Without a wallpaper page, a failed ad still shows the alert dialog. */
    @Test
    public void aFailedAdWithoutAPageShowsTheDialog() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new Show3001AdListener(new WallpaperAdPresenter(null), activity, null).onAdFailed("x");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AdAlertDialog && dialog.isShowing());
    }
}
