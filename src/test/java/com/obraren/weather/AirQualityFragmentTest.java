package com.obraren.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obraren.tools.bean.MainTabBean;
import com.quavafen.template.module.main.MainActivity;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The air quality tab (the main screen's default page for a tab id it does not know). */
@RunWith(RobolectricTestRunner.class)
public class AirQualityFragmentTest {

    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theAirTabLoadsItsPageAndTheFailedRequestsEndTheLoading() throws Exception {
        MainTabBean tab = new MainTabBean();
        tab.setId(7);
        tab.setType(1);
        tab.setIndex(1);
        tab.setTitle("空气");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                // the list lays out no rows here: its header's AQI dial parses an erased colour (Color.parseColor(""))
                if (f instanceof AirQualityFragment) ((AirQualityFragment) f).recyclerView.setLayoutManager(null);
            }
        }, true);
        idleUntil(() -> main.viewModel.tabBeans.getValue() != null); // the tab list request fails: no server
        main.viewModel.tabBeans.setValue(Collections.singletonList(tab)); // the tab list, as a cache or server gives it
        idleUntil(() -> main.fragments != null && !main.fragments.isEmpty() && main.fragments.get(0).isResumed());

        AirQualityFragment air = (AirQualityFragment) main.fragments.get(0);
        idleUntil(() -> air.loadingDialog != null && !air.loadingDialog.isShowing());
        assertNotNull(air.loadingDialog); // shown for the requests
        assertFalse(air.loadingDialog.isShowing());
        assertEquals(air.adapter, air.recyclerView.getAdapter());
        assertEquals(7, air.adapter.getItemCount()); // header, ranking, 15 days, ad, detail, ad, gap
    }
}
