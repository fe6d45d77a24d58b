/*
 * Swaps a VolleyRequester whose queue is stopped into AppState.Holder.instance.settings and calls
 * fetchText. It captures the request from the queue's REQUEST_QUEUED event, so its body can be
 * checked without any network traffic.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The weather text request as it is put on the app's Volley queue (stopped, so nothing is sent). */
@RunWith(RobolectricTestRunner.class)
public class WeatherApiClientTest {

    @Test
    public void theTextRequestCarriesTheTextGiven() throws Exception {
        VolleyRequester requester = new VolleyRequester(ApplicationProvider.getApplicationContext());
        // Stopping the queue keeps added requests unsent, while the listener still fires, because
        // Volley raises REQUEST_QUEUED inside add before any dispatch.
        requester.requestQueue.stop();
        List<Request<?>> queued = new ArrayList<>();
        requester.requestQueue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                queued.add(request);
            }
        });
        // The previous requester is put back in finally, so later tests in the process see it even
        // if fetchText throws.
        RequestHandle before = AppState.Holder.instance.settings;
        AppState.Holder.instance.settings = requester;
        try {
            WeatherApiClient.getInstance().fetchText("101010100", "tomorrow", "sunny", null);
        } finally {
            AppState.Holder.instance.settings = before;
        }

        String body = new String(queued.get(0).getBody(), "UTF-8");
        assertTrue(body, body.contains("\"sunny\""));
    }
}
