/*
 * Handles a JSON scheme string whose action field equals one fixed value by opening the SignFuli
 * activity through ISupportService, with an intent built from the scheme's extras. Returns true
 * only when that activity was opened; a different or empty action, malformed JSON or any thrown
 * exception yields false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONObject;

public class SignFuliSchemeHandler extends ChainHandler {
    @Override
    public boolean canHandle(Context context, String scheme) {

        try {
            JSONObject json = new JSONObject(scheme);
            String action = json.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode(""))) {
                JSONObject extrasJson = json.optJSONObject(StringDecoder.decode(""));
                SceneAdPath sceneAdPath = new SceneAdPath();
                String openUrl;
                // Without an extras object the open URL is null and the SceneAdPath stays as newly
                // constructed.
                if(extrasJson != null) {
                    String activityEntrance = extrasJson.optString(StringDecoder.decode(""));
                    String activitySource = extrasJson.optString(StringDecoder.decode(""));
                    sceneAdPath.setActivityEntrance(activityEntrance);
                    sceneAdPath.setActivitySource(activitySource);
                    openUrl = extrasJson.optString(StringDecoder.decode(""));
                } else {
                    openUrl = null;
                }

                // The intent carries the URL and path under fixed keys, then the extras object
                // itself is handed to putJsonExtras.
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(""), openUrl);
                intent.putExtra(StringDecoder.decode(""), sceneAdPath);
                SceneJumpHelper.putJsonExtras(intent, extrasJson);
                SceneJumpHelper.putStringExtras(intent, StringDecoder.decode(""), null);

                ModuleService.getService(ISupportService.class).openSignFuliActivity(context, intent);
                return true;
            }
        } catch (Exception e) {
            // Any failure, including bad JSON, is printed and treated as not handled.
            e.printStackTrace();
        }
        return false;
    }
}
