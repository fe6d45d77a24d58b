/*
 * Chain handler that reads the scheme string as JSON. When its type field matches one specific
 * value, it launches the main activity configured in the SDK parameters.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.xm.ark.adcore.core.SceneAdParams;

import org.json.JSONObject;

public class MainActivityOpener extends ChainHandler {

    @Override
    public boolean canHandle(Context context, String scheme) {
        try {
            JSONObject object = new JSONObject(scheme);
            String type = object.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(type) && type.equals(StringDecoder.decode(""))) {
                SceneAdParams params = AdSdkCore.sceneAdParams;
                if (params != null && params.getMainActivityClass() != null) {
                    Intent intent = new Intent(context, AdSdkCore.sceneAdParams.getMainActivityClass());
                    // NEW_TASK is needed because the given context may not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                // Returns true for a matching type even when no main activity class is configured,
                // so the request counts as handled even though nothing is launched.
                return true;
            }
        } catch (Exception ignored) {

        }
        return false;
    }

}
