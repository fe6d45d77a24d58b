/*
 * Chain handler that parses the incoming url string as JSON. When its type field equals one fixed
 * value, it reads an ad id, a scene id and a position id from a nested object and launches the
 * ITuiaAdService with them.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.ITuiaAdService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONObject;

public class ConfigModule extends ChainHandler {

    @Override
    public boolean canHandle(Context context, String url) {
        try {
            final JSONObject obj = new JSONObject(url);
            final String type = obj.optString(StringDecoder.decode(""));
            // Input that is not JSON throws into the catch below and yields false. The same
            // happens when the type is empty or does not match.
            if (!TextUtils.isEmpty(type) && type.equals(StringDecoder.decode(""))) {
                final JSONObject config = obj.optJSONObject(StringDecoder.decode(""));
                if (config != null) {
                    final String adId = config.optString(StringDecoder.decode(""));
                    final String sceneId = config.optString(StringDecoder.decode(""));
                    final String positionId = config.optString(StringDecoder.decode(""));
                    // With an empty ad id, nothing is launched. The scene and position ids may
                    // still be empty.
                    if (!TextUtils.isEmpty(adId)) {
                        SceneAdPath mCurrentScenePath = new SceneAdPath(sceneId, positionId);
                        ModuleService.getService(ITuiaAdService.class)
                                .launchTuia(context, adId, 0, mCurrentScenePath);
                    }
                }

                // True is returned whenever the type matches, even if the nested object is missing
                // or no ad was launched.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
