/*
 * Checks, under Robolectric, that each of six tool-service routes resolves through ARouter to an
 * instance of the expected implementation class. It also checks that looking the same service up
 * by its interface gives back the very same object, so each service is one shared provider. A
 * second test only reads the static flag ComponentHolder.callbacksRegistered, which the
 * application set up before the test ran.
 */
package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.tool.router.service.IEcpmService;
import com.obraren.tool.router.service.ILiteOSConfigService;
import com.obraren.tool.router.service.IOSFunctionService;
import com.obraren.tool.router.service.IStatisticsService;
import com.obraren.tool.router.service.IToolConfigService;
import com.obraren.tool.router.service.IToolWebFunctionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tool services that the app finds through ARouter, by their route and by their interface. */
@RunWith(RobolectricTestRunner.class)
public class ToolServiceProvidersTest {

    /**
     * Builds a postcard for the path and navigates with no context; for a provider route ARouter
     * returns the provider object instead of opening a page.
     */
    private static Object route(String path) {
        return ARouter.getInstance().build(path).navigation();
    }

    @Test
    public void eachServiceIsOneProviderFoundByItsRouteAndByItsInterface() {
        assertTrue(route("/tooloutside/provider/osService") instanceof OSFunctionService);
        assertTrue(route("/toolliteos/config") instanceof LiteOSConfigServiceImpl);
        assertTrue(route("/toolconfig/config") instanceof ToolConfigService);
        assertTrue(route("/toolecpm/ecpm") instanceof EcpmServiceImpl);
        assertTrue(route("/toolstatistics/statistics") instanceof StatisticsService);
        assertTrue(route("/toolwebview/provider/webviewService") instanceof WebviewServiceProvider);

        // assertSame rather than assertEquals: the interface lookup must give the same instance as
        // the route lookup, which holds only because ARouter caches each provider as a single
        // object.
        ARouter router = ARouter.getInstance();
        assertSame(route("/tooloutside/provider/osService"), router.navigation(IOSFunctionService.class));
        assertSame(route("/toolliteos/config"), router.navigation(ILiteOSConfigService.class));
        assertSame(route("/toolconfig/config"), router.navigation(IToolConfigService.class));
        assertSame(route("/toolecpm/ecpm"), router.navigation(IEcpmService.class));
        assertSame(route("/toolstatistics/statistics"), router.navigation(IStatisticsService.class));
        assertSame(route("/toolwebview/provider/webviewService"), router.navigation(IToolWebFunctionService.class));
    }

    @Test
    public void theAppStartRegistersTheOsServicesActivityCallbacks() {
        // BaseApplication looks the OS service up by its interface and registers its callbacks once
        assertTrue(ComponentHolder.callbacksRegistered);
    }
}
