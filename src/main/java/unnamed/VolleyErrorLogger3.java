/*
 * Volley error listener that only writes a debug log line under the loader's ad log tag; it
 * neither inspects the error nor passes it on.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.utils.log.LogUtils;

public final class VolleyErrorLogger3 implements Response.ErrorListener {

  public final ThirdPartyAdLoader loader;

  public VolleyErrorLogger3(ThirdPartyAdLoader loader) {
    this.loader = loader;
  }

  @Override
  public final void onErrorResponse(VolleyError volleyError) {
    LogUtils.logd(loader.AD_LOG_TAG, StringDecoder.decode(""));
  }
}
