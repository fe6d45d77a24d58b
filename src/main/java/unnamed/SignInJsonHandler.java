/*
 * Chain handler that accepts a JSON message when its type field matches an expected value and a
 * nested object is present. It then opens a sign-in dialog with that object's JSON and an ad path
 * built from two of its fields.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONObject;

public class SignInJsonHandler extends ChainHandler{

    @Override
    public boolean canHandle(Context context, String jsonString) {

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            String type = jsonObject.optString(StringDecoder.decode(""));
            // optString returns an empty string for a missing key, so the emptiness check rejects
            // messages that have no type.
            if (!TextUtils.isEmpty(type) && type.equals(StringDecoder.decode(""))) {
                JSONObject object = jsonObject.optJSONObject(StringDecoder.decode(""));
                if (object != null) {

                    // The whole nested object is passed as JSON text, not only the two ad fields.
                    String jdd=object.toString();
                    String adPositionId = object.optString(StringDecoder.decode(""));
                    String adVersionId = object.optString(StringDecoder.decode(""));

                    SceneAdPath adPath = new SceneAdPath(adPositionId,adVersionId);
                    ModuleService.getService(ISupportService.class).showSignInDialog(jdd,adPath);
                    return true;
                }
            }

        } catch (Exception e) {
            // Malformed JSON, or any exception from getting the service or showing the dialog, is
            // printed and reported as not handled.
            e.printStackTrace();
        }
        return false;
    }
}
