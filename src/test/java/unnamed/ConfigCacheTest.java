/*
 * Checks ConfigCache's flag and text values and DailyState's new-day test against the MMKV-backed
 * key-value store. setUp initializes MMKV and resets ConfigCache's static in-memory fields, so
 * each test starts with an empty memory cache and reads through to the store.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.tencent.mmkv.MMKV;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start-up flags that the launch and ad code read from the key-value store. */
@RunWith(RobolectricTestRunner.class)
public class ConfigCacheTest {

    @Before
    public void setUp() {
        Application app = ApplicationProvider.getApplicationContext();
        MMKV.initialize(app);
        ConfigCache.cachedFlagValue = false;
        ConfigCache.cachedText = null;
        ConfigCache.textCacheValid = true;
    }

    @Test
    public void flagIsOffUntilSetAndThenKeptInTheStore() {
        assertFalse(ConfigCache.isFlagEnabled());

        // Setting the flag writes it to the store; clearing the memory copy afterwards makes the
        // next read come from the store alone.
        ConfigCache.setFlagValue(true);
        ConfigCache.cachedFlagValue = false; // a new process reads it back from the store
        assertTrue(ConfigCache.isFlagEnabled());
    }

    @Test
    public void cachedTextWinsOverTheStoreUntilANewProcessReadsIt() {
        ConfigCache.setTextStored("audit");
        // Writes straight to the store under the text key, bypassing the memory cache.
        KeyValueStore.store.encode(ConfigCache.textKeyTwo, "changed");
        // Still "audit": a filled memory cache is returned without reading the store.
        assertEquals("audit", ConfigCache.getCachedText());

        // Emptying the memory copy and marking it valid again forces the next read to fetch
        // "changed" from the store.
        ConfigCache.cachedText = null;
        ConfigCache.textCacheValid = true;
        assertEquals("changed", ConfigCache.getCachedText());
    }

    @Test
    public void aNewDayUntilTodayIsStored() {
        assertTrue(DailyState.isNewDay());
        // Stores today's day of year, so the same day is no longer new.
        KeyValueStore.putInt(DailyState.DATE_KEY, Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
        assertFalse(DailyState.isNewDay());
    }
}
