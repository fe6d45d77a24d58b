/*
 * Checks LazyLoadFragment's visibility-driven loading under Robolectric. CountingFragment counts
 * each hook call, and start() attaches it to a real FragmentActivity with a chosen user-visible
 * hint. Each test then flips the hint and compares the counters.
 */
package com.xm.ark.content.base.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The content pages load their data once, when they first become visible to the user. */
@RunWith(RobolectricTestRunner.class)
public class LazyLoadFragmentTest {

    /**
     * Each hook only counts its calls, so the tests can read how often the base class called it;
     * the plain FrameLayout just gives the fragment a view.
     */
    public static class CountingFragment extends LazyLoadFragment {
        int fetched, visible, invisible;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void onVisible() {
            visible++;
        }

        @Override
        public void onInvisible() {
            invisible++;
        }

        @Override
        public void lazyFetchData() {
            fetched++;
        }
    }

    private CountingFragment start(boolean visibleToUser) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CountingFragment fragment = new CountingFragment();
        // The hint is set before the add, so the fragment is already marked shown or hidden when
        // its lifecycle starts.
        fragment.setUserVisibleHint(visibleToUser);
        // commitNow runs the add at once, so the lifecycle callbacks have run by the time start
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void loadsOnceWhenFirstShownAndNotAgain() {
        CountingFragment fragment = start(true);
        assertEquals(1, fragment.fetched);

        fragment.setUserVisibleHint(false);
        fragment.setUserVisibleHint(true);
        assertEquals(1, fragment.fetched);
        assertEquals(1, fragment.invisible);
    }

    @Test
    public void aHiddenPageWaitsUntilItIsShown() {
        CountingFragment fragment = start(false);
        assertEquals(0, fragment.fetched);
        assertEquals(0, fragment.visible);

        fragment.setUserVisibleHint(true);
        assertEquals(1, fragment.fetched);
        assertEquals(1, fragment.visible);
    }
}
