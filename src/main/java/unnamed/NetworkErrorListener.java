/*
 * Volley error listener that posts an IntEvent carrying 3 to the default EventBus for any failed
 * request, without looking at the error.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;

public class NetworkErrorListener implements Response.ErrorListener {

    public NetworkErrorListener(AdChannelReporter verifyReporter) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        EventBus.getDefault().post(new IntEvent(3));
    }

}
