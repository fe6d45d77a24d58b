/*
 * Checks the wallpaper home fragment, obtained through the ARouter path "/wallpaper/homeFragment".
 * The static ConfigCache.flagValid decides between two tabs and one, and each test restores the
 * flag afterwards. The last test drives one category page, LazyHomeSecInnerFrg, directly. It feeds
 * the loader's LiveData one record, then detaches and re-attaches the page, and checks that the
 * records and page index are unchanged after the view is recreated.
 */
package com.quavafen.wallpaper.realpage.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ConfigCache;

/**
 * The wallpaper home page that the main screen's wallpaper tab routes to: a tab per wallpaper kind; a category's page
 * asks for its first page when it shows and lists each page of wallpapers once.
 */
@RunWith(RobolectricTestRunner.class)
public class LazyHomeFragmentTest {

    /**
     * JUnit makes a new instance for each test, so this field holds the flag as it stood before
     * that test, and restore puts it back.
     */
    private final boolean savedFlag = ConfigCache.flagValid;

    @After
    public void restore() {
        ConfigCache.flagValid = savedFlag;
    }

    private static TabLayout openWallpaperHome() {
        // The route path yields a Fragment instance, which is then added to a fresh host.
        Fragment page = (Fragment) ARouter.getInstance().build("/wallpaper/homeFragment").navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The floating button stays hidden whatever the flag, so both tab tests check it.
        assertEquals(View.GONE, page.requireView().findViewById(R.id.tv_float_btn).getVisibility());
        return page.requireView().findViewById(R.id.tab_layout);
    }

    @Test
    public void staticAndLiveWallpapersHaveATabEach() {
        ConfigCache.flagValid = false;
        // With the flag false, there is a static tab and a live tab.
        assertEquals(2, openWallpaperHome().getTabCount());
    }

    @Test
    public void withTheConfigFlagOnlyTheFirstTabIsShown() {
        ConfigCache.flagValid = true;
        assertEquals(1, openWallpaperHome().getTabCount());
    }

    @Test
    public void aCategoryPageAsksForItsFirstPageAndListsEachPageOnce() {
        LazyHomeTab tab = new LazyHomeTab();
        tab.setId(7);
        tab.setName("sea");
        // The page is built from the tab and the number 1.
        LazyHomeSecInnerFrg page = LazyHomeSecInnerFrg.newInstance(tab, 1);
        FragmentManager fragments = Robolectric.buildActivity(AppCompatActivity.class).setup().get()
                .getSupportFragmentManager();
        fragments.beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // isLoaded is set once the page has been added and the looper idled, which means it asked
        // for its first page.
        assertTrue(page.isLoaded);

        // Setting the value on the main thread reaches the page's observer at once. One record is
        // listed, and pageIndex then points at page 2.
        page.loader.recordsLiveData.setValue(List.of(new WallPaperSourceBean.RecordsBean()));
        assertEquals(1, page.records.size());
        assertEquals(2, page.pageIndex);

        // the page's view is made again (swiped away and back in the pager) while its view model stays
        fragments.beginTransaction().detach(page).commitNow();
        fragments.beginTransaction().attach(page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, page.records.size());
        assertEquals(2, page.pageIndex);
    }
}
