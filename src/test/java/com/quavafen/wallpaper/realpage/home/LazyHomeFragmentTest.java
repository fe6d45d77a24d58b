package com.quavafen.wallpaper.realpage.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.quavafen.wallpaper.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ConfigCache;

/** The wallpaper home page that the main screen's wallpaper tab routes to: a tab per wallpaper kind. */
@RunWith(RobolectricTestRunner.class)
public class LazyHomeFragmentTest {

    private final boolean savedFlag = ConfigCache.flagValid;

    @After
    public void restore() {
        ConfigCache.flagValid = savedFlag;
    }

    private static TabLayout openWallpaperHome() {
        Fragment page = (Fragment) ARouter.getInstance().build("/wallpaper/homeFragment").navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page.requireView().findViewById(R.id.tv_float_btn).getVisibility());
        return page.requireView().findViewById(R.id.tab_layout);
    }

    @Test
    public void staticAndLiveWallpapersHaveATabEach() {
        ConfigCache.flagValid = false;
        assertEquals(2, openWallpaperHome().getTabCount());
    }

    @Test
    public void withTheConfigFlagOnlyTheFirstTabIsShown() {
        ConfigCache.flagValid = true;
        assertEquals(1, openWallpaperHome().getTabCount());
    }
}
