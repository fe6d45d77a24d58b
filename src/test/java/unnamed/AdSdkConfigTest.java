package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.android.volley.VolleyError;
import com.xm.ark.adcore.core.SceneAdModuleService;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.services.base.IModuleService;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad SDK's own jobs with its ad module service in place: the price table refresh and the request header for web
 * pages. ModuleService.init cannot run here (it creates its services from erased class names, Class.forName("")),
 * so the SDK's ad service is put into ModuleService's table by reflection, as init leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSdkConfigTest {

    private static final String AD_SERVICE = IModuleSceneAdService.class.getCanonicalName();

    @SuppressWarnings("unchecked")
    private static Map<String, IModuleService> services() throws Exception {
        Field f = ModuleService.class.getDeclaredField("sModuleServiceMap");
        f.setAccessible(true);
        return (Map<String, IModuleService>) f.get(null);
    }

    @Before
    public void setUp() throws Exception {
        services().put(AD_SERVICE, new SceneAdModuleService());
        // a device has an android id (Robolectric's has none); its setting name is erased, as Machine reads it
        Settings.Secure.putString(ApplicationProvider.getApplicationContext().getContentResolver(),
                StringDecoder.decode(""), "9774d56d682e549c");
    }

    @After
    public void tearDown() throws Exception {
        services().remove(AD_SERVICE);
    }

    /**
     * The price request's listener, as fetchRemoteConfig joins it to Volley. The request itself is not sent here:
     * NetSeverUtils builds its header from the SDK's other services, which are absent too. The listener is an
     * anonymous class, so it is made by reflection.
     */
    @SuppressWarnings("unchecked")
    private static ICommonRequestListener<EcpmResponse> priceRequestListener(AdEcpmCache cache) throws Exception {
        for (int i = 1; i < 20; i++) {
            Class<?> c;
            try {
                c = Class.forName(AdEcpmCache.class.getName() + "$" + i);
            } catch (ClassNotFoundException e) {
                continue;
            }
            for (Constructor<?> k : c.getDeclaredConstructors()) {
                Class<?>[] p = k.getParameterTypes();
                if (p.length == 2 && p[0] == AdEcpmCache.class && p[1] == ICommonRequestListener.class) {
                    k.setAccessible(true);
                    return (ICommonRequestListener<EcpmResponse>) k.newInstance(cache, null); // refreshAdPrices() passes no callback
                }
            }
        }
        throw new AssertionError("no price request listener in AdEcpmCache");
    }

    @Test
    public void aRefreshThatFailsAndFallsBackOnTheStoredPricesLetsTheNextRefreshGoOut() throws Exception {
        AdEcpmCache cache = AdEcpmCache.Holder.INSTANCE;
        ICommonRequestListener<EcpmResponse> listener = priceRequestListener(cache);

        // a first refresh is answered; its prices are kept in the store
        cache.refreshing.set(true); // as refreshAdPrices() sets it before it sends the request
        new EcpmSuccessListener(listener).onResponse(new JSONObject("{\"seriesEcpmList\":[{\"adType\":2,\"ecpm\":\"35.5\"}]}"));
        assertFalse(cache.refreshing.get());

        // the next refresh fails: the stored prices are used, and a later refresh may go out again
        cache.refreshing.set(true);
        new EcpmFailListener(listener).onErrorResponse(new VolleyError("timeout"));
        assertFalse(cache.refreshing.get());
    }

    /** Before the SDK has its start-up settings, the request header handed to web pages is still made. */
    @Test
    public void withoutStartUpSettingsTheRequestHeaderIsStillMade() {
        SceneAdParams saved = AdSdkCore.sceneAdParams;
        try {
            AdSdkCore.sceneAdParams = null;
            JSONObject header = new SceneAdModuleService().getRequestHeader();
            assertNotNull(header);
            assertTrue(header.length() > 0);
        } finally {
            AdSdkCore.sceneAdParams = saved;
        }
    }
}
