/*
 * Bridges Volley's error listener to an IResponse: StatsTracker parses each network error into a
 * pair, and its first and second parts are passed to onFailure as two strings.
 */
package unnamed;

import android.util.Pair;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.tool.network.response.IResponse;

public class ErrorCallbackAdapter implements Response.ErrorListener
{
    
    @Override
    public void onErrorResponse(VolleyError volleyError)
    {
        Pair error = StatsTracker.parseError(volleyError);
        IResponse callback = this.callback;
        // With no callback the parsed error is dropped.
        if(callback != null)
        {
            callback.onFailure((String)error.first, (String)error.second);
        }
    }
    
    public final IResponse callback;
    
    public ErrorCallbackAdapter(WeatherApi weatherapi, IResponse iresponse)
    {
        callback = iresponse;
    }
}
