/*
 * Chain handler that claims a jump JSON only when one field holds one expected value. It then
 * copies the nested extras into an intent and launches the idiom answer screen through the support
 * service.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONObject;

public class IdiomAnswerHandler extends ChainHandler {

    @Override
    public boolean canHandle(Context context, String jumpJson) {
        // Malformed JSON or any failure during launch is printed and reported as not handled.
        try {
            JSONObject object = new JSONObject(jumpJson);
            String value = object.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(value) && value.equals(StringDecoder.decode(""))) {
                Intent intent = new Intent();
                JSONObject extras = object.optJSONObject(StringDecoder.decode(""));
                SceneJumpHelper.putJsonExtras(intent, extras);
                SceneJumpHelper.putStringExtras(intent, StringDecoder.decode(""), null);
                // If getService returns null, the next call throws inside the try, so the method
                // returns false.
                ISupportService supportService = ModuleService.getService(ISupportService.class);
                supportService.launchIdiomAnswer(context, intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
