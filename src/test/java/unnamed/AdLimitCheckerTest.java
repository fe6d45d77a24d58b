package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Ad show limits: an ad source of a position type is skipped once today's shows of that type reach the
 * type's limit in the ad config; a new day starts counting again; a switched-off limit never skips.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLimitCheckerTest {

    @Before
    public void setUp() {
        // the app reads the wall clock, Android's date helpers the device clock: both say today
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    @After
    public void tearDown() {
        AdConfigManager2.InstanceHolder.INSTANCE.adShowLimitConfig = null;
    }

    private static PositionConfigBean.PositionConfigItem rewardVideoSource() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("CSJ");
        item.setAdPositionType(3);
        return item;
    }

    private static void limitConfig(int status) {
        GlobalConfigBean.AdShowLimitConfig config = new GlobalConfigBean.AdShowLimitConfig();
        config.positionTypeLimitStatus = status;
        config.positionTypeLimit = "{\"3\":2,\"5\":0}";
        config.platformLimit = "{\"totalLimit\":0}";
        AdConfigManager2.InstanceHolder.INSTANCE.adShowLimitConfig = config;
    }

    private static void shownToday(int type, int count) {
        EventCounter.Holder.INSTANCE.getTypeShowCounts().typeCounts.put(type, count);
    }

    @Test
    public void aPositionTypeIsSkippedOnceTodaysShowsReachItsLimit() {
        limitConfig(1);
        AdLimitChecker checker = new AdLimitChecker(null);
        PositionConfigBean.PositionConfigItem source = rewardVideoSource();

        shownToday(3, 1);
        assertFalse(checker.isPositionLimitReached(source));
        shownToday(3, 2);
        assertTrue(checker.isPositionLimitReached(source));

        // the counts were made yesterday: today starts from zero
        EventCounter.Holder.INSTANCE.typeShowCounts.createdTime = System.currentTimeMillis() - 24L * 3600 * 1000;
        assertFalse(checker.isPositionLimitReached(source));

        // a limit of 0 and a switched-off limit never skip
        PositionConfigBean.PositionConfigItem splash = rewardVideoSource();
        splash.setAdPositionType(5);
        shownToday(5, 9);
        assertFalse(checker.isPositionLimitReached(splash));
        shownToday(3, 9);
        limitConfig(0);
        assertFalse(checker.isPositionLimitReached(source));
    }
}
