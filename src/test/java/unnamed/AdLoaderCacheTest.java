/*
 * Tests AdLoaderCache's high-ecpm pool with GDT reward-video loaders that differ only in ad id,
 * third-party ecpm and cache expiry. Each pool is filled under the key "3" after
 * AdSourceConfigManager.loadConfigs has run. ShadowSystemClock.advanceBy then moves the clock
 * forward, so expiry is seen through getOrCreateLoader, hasLoader and getLoaders.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;

import androidx.test.core.app.ApplicationProvider;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.gdtcore.GDTSource;
import com.xm.ark.gdtcore.adloaders.GdtLoader7;

import java.time.Duration;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** The high-ecpm pool: loaded ads wait there best price first, until their cache time runs out. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderCacheTest {

    /**
     * The ad id set here is what the assertions read back through getPositionId, so it names each
     * loader in the pool.
     */
    private static AdLoader loaded(String adId, double ecpm, long expireMinutes) {
        Application app = ApplicationProvider.getApplicationContext();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setThirdEcpm(ecpm);
        item.setAdPositionType(4); // reward video
        AdLoader loader = new GdtLoader7(app, new GDTSource(), item, null, null, "pos-1");
        // Expiry is given in minutes, and the clock advances in the tests are sized against these
        // values.
        loader.setCacheExpireTime(expireMinutes);
        return loader;
    }

    @Test
    public void theBestPricedAdIsTakenFirstAndExpiredAdsAreDropped() {
        AdSourceConfigManager.loadConfigs(); // the ad sources' cached configs, read as the SDK's config refresh does
        AdLoaderCache pool = new AdLoaderCache();
        pool.putHighEcpmLoader("3", loaded("low", 12.5, 30));
        pool.putHighEcpmLoader("3", loaded("high", 80.0, 5));
        pool.putHighEcpmLoader("3", loaded("mid", 40.0, 30));

        // The prices are 12.5, 80.0 and 40.0, so "high" comes out first even though it was put in
        // second.
        assertEquals("high", pool.getOrCreateLoader("3").getPositionId());

        ShadowSystemClock.advanceBy(Duration.ofMinutes(6)); // the best one's 5 minutes are over
        // After 6 minutes only the 5-minute entry has expired, so the next best price, 40.0, is
        // taken.
        assertEquals("mid", pool.getOrCreateLoader("3").getPositionId());

        ShadowSystemClock.advanceBy(Duration.ofMinutes(30));
        // 36 minutes have now passed in all, beyond the 30 minutes of both remaining loaders, so
        // nothing is left to return.
        assertNull(pool.getOrCreateLoader("3"));
    }

    @Test
    public void anAdPricedLikeAnotherLeavesThePoolWhenItsOwnTimeRunsOut() {
        AdSourceConfigManager.loadConfigs();
        AdLoaderCache pool = new AdLoaderCache();
        pool.putHighEcpmLoader("3", loaded("short", 50.0, 5));
        pool.putHighEcpmLoader("3", loaded("long", 50.0, 30));
        // Two loaders with the same price are both kept: an equal ecpm neither replaces nor merges
        // an entry.
        assertEquals(2, pool.getLoaders("3").size());

        ShadowSystemClock.advanceBy(Duration.ofMinutes(6)); // only the first one's 5 minutes are over
        // The pool still has a loader, because "long" has 24 of its 30 minutes left.
        assertTrue(pool.hasLoader("3"));

        Set<CacheEntry> left = pool.getLoaders("3");
        assertEquals(1, left.size());
        assertEquals("long", left.iterator().next().loader.getPositionId());
    }
}
