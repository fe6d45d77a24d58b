/*
 * Exercises AdShowLimitController through AmountUpdater. Each onPrice call raises the show count,
 * adds the price to the accumulated ecpm and recomputes ARPU. A changed ARPU string goes to the
 * reporting callback only for a user attributed within the last day. The user service is a dynamic
 * proxy, and a second controller shows that the totals outlive the instance that made them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.tencent.mmkv.MMKV;
import com.xm.ark.base.services.IUserService;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ad show limits: each shown ad adds its ecpm, ARPU = ecpm total / 10 rounded up, reported while the user is new. */
@RunWith(RobolectricTestRunner.class)
public class AdShowLimitControllerTest {

    @Before
    public void setUp() {
        // MMKV is initialized before any controller is created, because a fresh controller is
        // expected to see the totals of an earlier one.
        MMKV.initialize(ApplicationProvider.getApplicationContext());
    }

    private static IUserService userAttributedAt(long time) {
        // Only getUserAttributionTime gets an answer; every other method called on the proxy gets
        // null.
        return (IUserService) Proxy.newProxyInstance(IUserService.class.getClassLoader(), new Class<?>[]{IUserService.class},
                (proxy, method, args) -> method.getName().equals("getUserAttributionTime") ? time : null);
    }

    @Test
    public void shownAdsAddUpTheirEcpmAndANewControllerReadsTheTotalsBack() {
        AdShowLimitController controller = new AdShowLimitController();
        assertEquals(0, controller.showCount);
        List<String> reported = new ArrayList<>();
        IUserService newUser = userAttributedAt(System.currentTimeMillis());

        new AmountUpdater(controller, "p1", newUser, reported::add).onPrice(new BigDecimal("12.34"));
        new AmountUpdater(controller, "p2", newUser, reported::add).onPrice(new BigDecimal("0.0001"));
        // A zero price still counts as a show: three shows, and a total of 12.34 + 0.0001 + 0 =
        // 12.3401.
        new AmountUpdater(controller, "p3", newUser, reported::add).onPrice(BigDecimal.ZERO);

        assertEquals(3, controller.showCount);
        assertEquals(new BigDecimal("12.3401"), controller.accumulatedEcpm);
        // 12.34 -> 1.234; 12.3401 -> 1.23401 rounded up -> 1.235; unchanged ARPU is not reported again
        assertEquals(Arrays.asList("1.234", "1.235"), reported);

        AdShowLimitController restarted = new AdShowLimitController();
        assertEquals(3, restarted.showCount);
        assertEquals(new BigDecimal("12.3401"), restarted.accumulatedEcpm);
        assertEquals(new BigDecimal("1.235"), restarted.accumulatedArpu);
    }

    @Test
    public void aUserAttributedMoreThanADayAgoIsCountedButNotReported() {
        AdShowLimitController controller = new AdShowLimitController();
        List<String> reported = new ArrayList<>();
        // 86,400,000 ms is one day, so attribution lies one minute outside the one-day window.
        IUserService oldUser = userAttributedAt(System.currentTimeMillis() - 86_400_000L - 60_000L);

        new AmountUpdater(controller, "p1", oldUser, reported::add).onPrice(new BigDecimal("50"));

        assertEquals(1, controller.showCount);
        // The scale of three decimals holds here too, since 50 / 10 gives 5.000 rather than 5.
        assertEquals(new BigDecimal("5.000"), controller.accumulatedArpu);
        assertTrue(reported.isEmpty());
    }
}
