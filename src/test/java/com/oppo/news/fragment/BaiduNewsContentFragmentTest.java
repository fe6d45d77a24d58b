/*
 * Replaces the content SDK's static entry point with a RecordingApi before any channel fragment is
 * created. The fragments' preloadInfo calls are then only recorded, not sent. Each test takes the
 * listener out of a recorded InfoParams and calls onLoaded or onLoadedError on it, playing the
 * SDK's reply. The test then checks what the fragment shows. The static is cleared after every
 * test, so no other test sees this recorder.
 */
package com.oppo.news.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.oppo.news.R;
import com.oppo.news.adapter.ChannelPagerAdapter;
import com.xm.ark.content.ContentApi;
import com.xm.ark.content.ContentSdk;
import com.xm.ark.content.base.info.InfoParams;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The news feed: channel pages in the pager as BaiduNewsListFragment builds them, each asking the content
 * SDK for its channel's list and showing the list, or hiding its loading animation with a toast on an error.
 * BaiduNewsListFragment itself can't be created here (its colours are Color.parseColor("") of erased strings);
 * the Baidu content SDK is not served, so the test records what the fragments ask of the SDK's entry point and
 * answers as that SDK would.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduNewsContentFragmentTest {

    /**
     * Overrides only preloadInfo; every other SDK call falls through to the no-op base class.
     */
    static class RecordingApi extends ContentApi.NoOpContentApi {
        /**
         * Requests are kept in the order the fragments made them, so index 0 is the first page's
         * channel.
         */
        final List<InfoParams> asked = new ArrayList<>();

        @Override
        public void preloadInfo(Activity activity, InfoParams params) {
            asked.add(params);
        }
    }

    /**
     * JUnit creates a new test instance for each test method, so every test starts with an empty
     * request list.
     */
    private final RecordingApi api = new RecordingApi();

    @After
    public void tearDown() {
        ContentSdk.apiInstance = null;
    }

    private List<BaiduNewsContentFragment> showChannels(String... channels) {
        // Must be set before any fragment is created, or their requests would not reach the
        // recorder.
        ContentSdk.apiInstance = api;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<BaiduNewsContentFragment> pages = new ArrayList<>();
        for (String channel : channels) {
            BaiduNewsContentFragment page = new BaiduNewsContentFragment();
            page.setChannelId(channel);
            // Each page is configured before it is handed to the adapter, so the settings are in
            // place when its view is created.
            page.setLsShowEnabled(false);
            page.setTitleBarVisible(true);
            pages.add(page);
        }
        ViewPager2 pager = new ViewPager2(activity);
        // Setting the offscreen limit to the page count makes every channel page get created and
        // send its request, not only the visible one; this is what the count of two below relies
        // on.
        pager.setOffscreenPageLimit(pages.size());
        activity.setContentView(pager);
        pager.setAdapter(new ChannelPagerAdapter(new ArrayList<Fragment>(pages), activity));
        // Runs the pending fragment transactions, so the pages exist and have sent their requests
        // before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return pages;
    }

    @Test
    public void eachChannelAsksForItsListAndShowsItOnceLoaded() {
        List<BaiduNewsContentFragment> pages = showChannels("1022", "1001");
        assertEquals(2, api.asked.size());
        assertEquals(Arrays.asList("1022", "1001"),
                Arrays.asList(api.asked.get(0).getContentId(), api.asked.get(1).getContentId()));
        // The first channel's request asks for 10 items.
        assertEquals(10, api.asked.get(0).getPageSize());

        BaiduNewsContentFragment first = pages.get(0);
        assertEquals(View.VISIBLE, first.requireView().findViewById(R.id.view_bg_title).getVisibility());
        // The loading animation is visible until a reply arrives.
        assertEquals(View.VISIBLE, first.requireView().findViewById(R.id.lottie_fan).getVisibility());

        Fragment list = new Fragment();
        // The listener gets a factory from channel id to fragment plus the id list; the page is
        // expected to place the fragment made for "1022" in its child container.
        api.asked.get(0).getListener().onLoaded(channelId -> list, Collections.singletonList("1022"));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(list, first.getChildFragmentManager().findFragmentById(R.id.fragment_container));
        assertEquals(View.VISIBLE, first.requireView().findViewById(R.id.fragment_container).getVisibility());

        // The animation is not hidden at once on success; after 1500 ms of looper time it must be
        // gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.GONE, first.requireView().findViewById(R.id.lottie_fan).getVisibility());
    }

    @Test
    public void aLoadErrorHidesTheLoadingAnimationWithAToast() {
        BaiduNewsContentFragment first = showChannels("1022").get(0);
        api.asked.get(0).getListener().onLoadedError("timeout");
        // On an error the animation is hidden straight away, without running the looper, and a
        // toast is shown.
        assertEquals(View.GONE, first.requireView().findViewById(R.id.lottie_fan).getVisibility());
        assertNotNull(ShadowToast.getLatestToast());
    }

    /** A list that loads after its page's view is gone (the activity still open) is dropped without a crash. */
    @Test
    public void aListLoadedAfterThePageViewIsGoneIsDropped() {
        ContentSdk.apiInstance = api;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaiduNewsContentFragment page = new BaiduNewsContentFragment();
        page.setChannelId("1022");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Detaching destroys the fragment's view while the fragment itself stays in the manager.
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow(); // its view is destroyed
        assertNull(page.getView());

        // The SDK's reply arrives only after the view is gone.
        api.asked.get(0).getListener().onLoaded(channelId -> new Fragment(), Collections.singletonList("1022"));
        shadowOf(Looper.getMainLooper()).idle();
        // No child fragment is added, so the late list is dropped.
        assertNull(page.getChildFragmentManager().findFragmentById(R.id.fragment_container));
    }
}
