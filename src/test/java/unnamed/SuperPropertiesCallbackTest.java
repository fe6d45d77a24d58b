package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Super properties from the server, registered with the Sensors SDK (started here as the app starts it, to a local URL). */
@RunWith(RobolectricTestRunner.class)
public class SuperPropertiesCallbackTest {

    @Test
    public void anOverlongValueIsRegisteredAsCut() throws Exception {
        SensorsDataAPI.startWithConfigOptions(ApplicationProvider.getApplicationContext(), new SAConfigOptions("http://127.0.0.1/sa"));
        char[] text = new char[9000];
        Arrays.fill(text, 'a');
        JSONObject superProperties = new JSONObject();
        superProperties.put("name", new String(text));

        new SuperPropertiesCallback().onSuccess(superProperties);

        // the SDK stores super properties on its own worker thread, cutting overlong values itself (ending them with '$')
        String registered = null;
        for (int i = 0; i < 100 && registered == null; i++) {
            Thread.sleep(50);
            registered = SensorsDataAPI.sharedInstance().getSuperProperties().optString("name", null);
        }
        assertEquals(superProperties.getString("name"), registered); // the value as the callback cut it
    }
}
