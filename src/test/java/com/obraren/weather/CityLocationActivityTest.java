package com.obraren.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.test.core.app.ApplicationProvider;

import com.obraren.weather.view.CurveChartView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The map page of a city: a tap on the map looks up the address there, and the map search answers the page. The page
 * can't be laid out here (its progress view parses an erased colour), so the search's answer reaches a page not yet made.
 */
@RunWith(RobolectricTestRunner.class)
public class CityLocationActivityTest {

    @Test
    public void aFailedAddressLookupLeavesThePageAsItWas() throws Exception {
        CityLocationActivity page = Robolectric.buildActivity(CityLocationActivity.class).get();

        page.onRegeocodeSearched(null, 1802); // offline: the search answers with no result and an error code
        assertFalse(page.isFinishing());
    }

    /** The page's chart given the same list twice still shows it, and the caller's list keeps its values. */
    @Test
    public void theChartGivenTheSameListTwiceKeepsItsValues() {
        CurveChartView chart = new CurveChartView(ApplicationProvider.getApplicationContext(), null);
        List<Double> temperatures = new ArrayList<>(Arrays.asList(12.0, 15.0, 9.0));

        chart.setData(temperatures);
        chart.setData(temperatures); // e.g. the same LiveData value delivered again

        assertEquals(Arrays.asList(12.0, 15.0, 9.0), temperatures);
        assertEquals(Arrays.asList(12.0, 15.0, 9.0), chart.values);
        assertEquals(3, chart.points.size());
    }
}
