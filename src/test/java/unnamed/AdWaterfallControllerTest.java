package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.gdtcore.GDTSource;
import com.xm.ark.gdtcore.adloaders.GdtLoader7;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Bidding: the sources of a position's bidding group get their prices from the bid server's answers; a source
 * without a bid drops out, the highest bid wins and pays the second price plus the configured 1 yuan; when every
 * source drops out the caller is told the load failed. The group is built as AdWorker builds it (its own config path
 * needs the erased source ids), and the round is marked as loadNext() marks it: loadNext() itself starts each source
 * through AdLoader.load(), whose report asks ModuleService's services (created by erased class names). The bid
 * server's address is erased too, so each answer is handed to the code that parses it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdWaterfallControllerTest {

    private Activity activity;
    private final List<String> calls = new ArrayList<>();
    private CacheFallbackAdShow group;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSourceConfigManager.loadConfigs(); // the ad sources' cached configs, read as the SDK's start does
        AdConfigManager2.Holder.INSTANCE.bidType = 1; // server-side bidding, the SDK's default
        SimpleAdListener listener = new SimpleAdListener() {
            @Override public void onAdLoaded() { calls.add("loaded"); }
            @Override public void onAdFailed(String msg) { calls.add("failed"); }
        };
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("pos-1"), new AdWorkerParams(), listener);
        AdSession session = new AdSession();
        session.adWorker = worker;
        session.adUnitId = "pos-1";
        session.adListener = listener;
        session.context = activity;
        session.placementTag = "session-1";
        group = new CacheFallbackAdShow(session);
        group.loadTime = 5000;
        group.loadRequested = true;
        group.isExhausted = true;
    }

    @After
    public void tearDown() {
        AdConfigManager2.Holder.INSTANCE.bidType = null;
    }

    private GdtLoader7 biddingSource(String adId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setProperty(AdLoader.PROPERTY_IS_BIDDING_MODE);
        item.setBestWaiting(5000);
        item.setAdPositionType(2);
        item.setThirdEcpm(1.0);
        GdtLoader7 loader = new GdtLoader7(activity, new GDTSource(), item, null, null, "pos-1");
        group.appendLoader(loader);
        return loader;
    }

    private static void bidAnswer(GdtLoader7 loader, String json) {
        BidRequester.BidListener listener = new BidRequester.BidListener(loader) {
            @Override public void onSuccess(Object result) { }
            @Override public void onFail(String msg) { }
        };
        new ForecastParseRunnable(listener, JSON.parseObject(json, BidResponse.class)).run();
    }

    @Test
    public void theHighestBidWinsAndPaysTheSecondPriceWhileASourceWithoutABidDropsOut() {
        GdtLoader7 low = biddingSource("low");
        GdtLoader7 high = biddingSource("high");
        GdtLoader7 none = biddingSource("none");

        bidAnswer(none, "{\"nbr\":\"2\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(none.mHasLoadResult);
        assertFalse(none.loadSucceed);

        bidAnswer(low, "{\"token\":\"t1\",\"seatbid\":[{\"bid\":[{\"price\":\"4000\"}]}]}"); // 40 yuan
        bidAnswer(high, "{\"token\":\"t2\",\"seatbid\":[{\"bid\":[{\"price\":\"8000\"}]}]}"); // 80 yuan

        assertTrue(high.isBiddingStatusSuccess());
        assertFalse(low.isBiddingStatusSuccess());
        assertSame(low, high.winLoader);
        assertEquals(4100, high.finalEcpm); // min(80 - a few cents, 40 + 1) yuan, in cents
        assertSame(high, group.head);
    }

    @Test
    public void whenNoSourceGetsABidTheCallerIsToldTheLoadFailed() {
        GdtLoader7 first = biddingSource("first");
        GdtLoader7 second = biddingSource("second");

        bidAnswer(first, "{\"nbr\":\"2\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), calls); // the other source has not answered yet

        bidAnswer(second, "{\"seatbid\":[]}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failed"), calls);
        assertTrue(group.isEmpty());
    }
}
