package com.obraren.weather.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The clothes guide's page across a rotation (a class of its own: the guide's forecast test reads the cache through the
 * first application of its JVM).
 */
@RunWith(RobolectricTestRunner.class)
public class HealthWearClothActivityTest {

    @Test
    public void aRotatedGuideHoldsOneFragmentThatCanCloseIt() {
        ActivityController<HealthWearClothActivity> guide = Robolectric.buildActivity(HealthWearClothActivity.class).setup();
        guide.recreate(); // e.g. the device is rotated
        shadowOf(Looper.getMainLooper()).idle();

        List<Fragment> shown = guide.get().getSupportFragmentManager().getFragments();
        assertEquals(1, shown.size());
        ((HealthWearClothFragment) shown.get(0)).getFinishCallback().invoke();
        assertTrue(guide.get().isFinishing());
    }
}
