/*
 * Shared Volley response listener that ignores the response and writes one fixed debug log line.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.base.utils.log.LogUtils;

public final class VolleyResponseLogger implements Response.Listener {
   public static final VolleyResponseLogger INSTANCE = new VolleyResponseLogger();

   public final void onResponse(Object response) {
      LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
   }
}
