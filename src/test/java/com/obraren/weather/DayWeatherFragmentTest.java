/*
 * Checks two things about the day page of the 15-day forecast. First, the route lookup returns a
 * fragment that, once added to a host activity, shows a DayWeatherAdapter list whose first row is
 * Weather15InfoHolder. Second, binding the summary row twice leaves a single page change listener
 * on its inner ViewPager. The second test builds the adapter and its page config directly, without
 * the fragment, and reads ViewPager's private listener list through reflection.
 */
package com.obraren.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.weather.adapter.DayWeatherAdapter;
import com.obraren.weather.holder.Weather15InfoHolder;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.PageConfigBean;
import com.obraren.weather.view.viewpager.CommonViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** One day's page of the 15-day forecast, looked up by its route and shown in a host. */
@RunWith(RobolectricTestRunner.class)
public class DayWeatherFragmentTest {

    @Test
    public void theRouteGivesTheDayPageWithItsRows() {
        // Here the route lookup returns an object rather than starting anything; the next line
        // checks that it is a DayWeatherFragment.
        Object found = ARouter.getInstance().build("/weather/DayWeatherFragment").navigation();
        assertTrue(found instanceof DayWeatherFragment);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, and the idle then runs whatever its view creation
        // posted.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) found).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = ((Fragment) found).getView().findViewById(R.id.content_recycler_view);
        assertTrue(list.getAdapter() instanceof DayWeatherAdapter);
        // A height of 4000 pixels leaves room to attach the first rows, so position 0 has a holder
        // to check.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertTrue(list.getAdapter().getItemCount() >= 3); // summary, (ad,) air advice, 24 hours
        assertEquals(Weather15InfoHolder.class, list.findViewHolderForAdapterPosition(0).getClass());
    }

    @Test
    public void bindingTheSummaryAgainKeepsOnePageListenerOnItsPager() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // The two empty strings are passed as they stand; the summary row binds with them.
        DayWeatherAdapter adapter = new DayWeatherAdapter("北京", "101010100", host.getSupportFragmentManager(), host, "", "");
        PageConfigBean.WeatherPageDTO page = new PageConfigBean.WeatherPageDTO();
        // One page config holding two default days, which is all the summary row is given to bind.
        page.forecast15DayWeathers = new ArrayList<>(Arrays.asList(new Forecast15DayBean(), new Forecast15DayBean()));
        PageConfigBean config = new PageConfigBean();
        config.forecast15Page = new ArrayList<>(Arrays.asList(page));
        adapter.setPageConfig(config);
        // View type 0 yields the summary holder, which is then bound twice at position 0.
        RecyclerView.ViewHolder summary = adapter.onCreateViewHolder(list, 0);

        adapter.onBindViewHolder(summary, 0);
        adapter.onBindViewHolder(summary, 0); // e.g. the pager position is set again

        ViewPager pager = ((CommonViewPager<?>) summary.itemView.findViewById(R.id.fragment_container_viewpager)).viewPager;
        // mOnPageChangeListeners is ViewPager's private list of listeners added through
        // addOnPageChangeListener; a second bind that added another listener would make its size
        // 2.
        Field listeners = ViewPager.class.getDeclaredField("mOnPageChangeListeners");
        listeners.setAccessible(true);
        assertEquals(1, ((List<?>) listeners.get(pager)).size());
    }
}
