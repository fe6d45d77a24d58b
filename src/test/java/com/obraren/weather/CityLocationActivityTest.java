package com.obraren.weather;

import static org.junit.Assert.assertFalse;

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
}
