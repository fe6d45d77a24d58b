/*
 * Handles a JSON command that asks for a general dialog. It checks the action field against a
 * fixed value, reads the nested parameter object and launches the dialog through the support
 * service. canHandle returns true only after the launch call returns; input that does not match,
 * or is malformed, returns false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONObject;

public class SceneDialogHandler extends ChainHandler {

    @Override
    public boolean canHandle(Context context, String param) {
        // Any exception, whether from parsing invalid JSON or from the service call, is printed
        // and becomes false.
        try {
            JSONObject jsonObject = new JSONObject(param);
            String action = jsonObject.optString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(action)) {
                return false;
            }
            if (!action.equals(StringDecoder.decode(""))) {
                return false;
            }
            JSONObject resultObject = jsonObject.optJSONObject(StringDecoder.decode(""));
            if (resultObject == null) {
                return false;
            }
            // optInt and optString give 0 and an empty string for absent keys, so missing dialog
            // fields are passed on rather than rejected.
            int moduleId = resultObject.optInt(StringDecoder.decode(""));
            String dialogParam = resultObject.optString(StringDecoder.decode(""));
            String modulePath = resultObject.optString(StringDecoder.decode(""));
            String moduleAdId = resultObject.optString(StringDecoder.decode(""));
            SceneAdPath sceneAdPath = new SceneAdPath(modulePath, moduleAdId);
            ModuleService.getService(ISupportService.class).LaunchGeneralDialog(context, moduleId, dialogParam, sceneAdPath);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
