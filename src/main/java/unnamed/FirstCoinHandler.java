/*
 * A chain handler that parses a push payload as JSON. When one field matches an expected value, it
 * records a first-coin event through the user service, using an ad path built from an optional
 * nested object.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONObject;

public class FirstCoinHandler extends ChainHandler {

    @Override
    public boolean canHandle(Context context, String push) {
        try {
            JSONObject jsonObject = new JSONObject(push);
            String value = jsonObject.optString(StringDecoder.decode(""));
            // optString yields an empty string for a missing field, so such pushes fail this check
            // and make no service call.
            if (!TextUtils.isEmpty(value) && value.equals(StringDecoder.decode(""))) {
                JSONObject pathJson = jsonObject.optJSONObject(StringDecoder.decode(""));
                SceneAdPath adPath = new SceneAdPath();
                if (pathJson != null) {
                    adPath.setActivityEntrance(pathJson.optString(StringDecoder.decode(""),""));
                    adPath.setActivitySource(pathJson.optString(StringDecoder.decode(""),""));
                }
                ModuleService.getService(IUserService.class)
                    .addJddFirstCoin(adPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns false whether or not the payload matched; any parse or service error is only
        // printed.
        return false;
    }
}
