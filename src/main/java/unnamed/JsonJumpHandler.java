/*
 * Handles a jump request given as a JSON string: when its type field matches one expected value
 * and it carries a nested object, that object's fields are copied into Intent extras and a web
 * view activity chosen by openStyle and an open-type field is started. canHandle both decides and
 * performs the jump, returning true only after startActivity has been called. Non-matching JSON
 * yields false, and any parse or launch error is printed and also yields false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.xm.ark.adcore.web.CommonWebViewActivity;
import com.xm.ark.adcore.web.CommonWebViewStyle1Activity;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.IJPushService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONObject;

public class JsonJumpHandler extends ChainHandler {

    @Override
    public boolean canHandle(Context context, String schemeUrl) {
        try {
            // A schemeUrl that is not JSON throws here and ends in the catch, so plain scheme URLs
            // come back as false.
            JSONObject o = new JSONObject(schemeUrl);
            String type = o.optString(StringDecoder.decode(""));
            JSONObject jsonObj = o.optJSONObject(StringDecoder.decode(""));
            // The type match and a non-null nested object are both required; anything else skips
            // straight to returning false.
            if (!TextUtils.isEmpty(type) && type.equals(StringDecoder.decode("")) && jsonObj != null) {
                // optInt gives 0 when the field is missing, so such requests take the else branch
                // below rather than style 1.
                int openStyle = jsonObj.optInt(StringDecoder.decode(""));
                Intent intent = new Intent();

                intent.putExtra(StringDecoder.decode(""), openStyle);
                intent.putExtra(StringDecoder.decode(""), jsonObj.optString(StringDecoder.decode("")));
                String url = jsonObj.optString(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), url);
                // Missing boolean fields fall back to the default given on each line, some true
                // and some false; missing strings become empty strings.
                intent.putExtra(StringDecoder.decode(""), jsonObj.optBoolean(StringDecoder.decode(""), true));
                intent.putExtra(StringDecoder.decode(""), jsonObj.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), jsonObj.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), jsonObj.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), jsonObj.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), jsonObj.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), jsonObj.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), jsonObj.optBoolean(StringDecoder.decode(""), true));
                intent.putExtra(StringDecoder.decode(""), jsonObj.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), jsonObj.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), jsonObj.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), jsonObj.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), jsonObj.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), jsonObj.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), jsonObj.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), jsonObj.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), jsonObj.optBoolean(StringDecoder.decode(""), true));
                intent.putExtra(StringDecoder.decode(""), jsonObj.optBoolean(StringDecoder.decode(""), true));

                String sceneId = jsonObj.optString(StringDecoder.decode(""));
                String positionId = jsonObj.optString(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), sceneId);
                intent.putExtra(StringDecoder.decode(""), positionId);

                // The final URL is the raw url with scene and position path parameters appended,
                // both read from the same JSON object, so missing ids are passed as empty strings.
                String finalUrl = AppHelper.appendAdPathParams(url, new SceneAdPath(sceneId, positionId));
                intent.putExtra(StringDecoder.decode(""),finalUrl);

                // The context need not be an Activity, and starting an activity from a
                // non-Activity context requires the new-task flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                intent.putExtra(StringDecoder.decode(""), jsonObj.optBoolean(StringDecoder.decode("")));

                SceneJumpHelper.putJsonExtras(intent, jsonObj);

                SceneJumpHelper.putStringExtras(intent, StringDecoder.decode(""), url);

                // Style 1 opens the style-1 web view with two extras forced to false; other styles
                // open the push service's detail activity when the open type matches, otherwise
                // the common web view.
                if (openStyle == 1) {
                    intent.setClass(context, CommonWebViewStyle1Activity.class);
                    intent.putExtra(StringDecoder.decode(""), false);
                    intent.putExtra(StringDecoder.decode(""), false);
                } else {
                    String openType = jsonObj.optString(StringDecoder.decode(""));
                    if (StringDecoder.decode("").equals(openType)) {
                        intent.putExtra(StringDecoder.decode(""),
                                jsonObj.optString(StringDecoder.decode("")));
                        intent.setClass(context, ModuleService.getService(IJPushService.class).getDetailActivity());
                    } else {
                        intent.setClass(context, CommonWebViewActivity.class);
                    }
                }
                // If no activity can be started, the exception is caught below and the method
                // returns false even though the Intent was fully built.
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
