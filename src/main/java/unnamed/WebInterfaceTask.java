/*
 * Runnable that dispatches a JSON payload as a deep link. run reads the web interface's mContext,
 * converts the JSON object to its string form and passes both to SceneJumpHelper.dispatchDeepLink.
 * The payload is serialized when the task runs, not when it is built, so changes made to the
 * object before then are included.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.xm.ark.adcore.web.SceneSdkBaseWebInterface;

import org.json.JSONObject;

/** Dispatches a JSON payload with the web interface's context. */
public final class WebInterfaceTask implements Runnable {
  public final SceneSdkBaseWebInterface webInterface;
  public final JSONObject jsonObject;

  public WebInterfaceTask(SceneSdkBaseWebInterface sceneSdkBaseWebInterface, JSONObject jSONObject) {
    this.webInterface = sceneSdkBaseWebInterface;
    this.jsonObject = jSONObject;
  }

  @Override
  public final void run() {
    SceneSdkBaseWebInterface sceneSdkBaseWebInterface = webInterface;
    JSONObject jSONObject = jsonObject;
    Context context = sceneSdkBaseWebInterface.mContext;
    String data = jSONObject.toString();
    Application application = AdSdkCore.application;
    SceneJumpHelper.dispatchDeepLink(context, data);
  }
}
