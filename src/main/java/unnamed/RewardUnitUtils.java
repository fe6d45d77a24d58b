/*
 * Works out the reward unit label and puts it into TextViews. getRewardUnit computes the label
 * once and caches it in a static field. replaceRewardUnit swaps each placeholder match in a view's
 * text for that label.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.TextView;

import com.xm.ark.adcore.core.SceneAdParams;

public class RewardUnitUtils {

    public static String cachedRewardUnit;

    public static final String REWARD_PLACEHOLDER = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static void replaceRewardUnit(TextView textView) {
        if (textView == null) {
            return;
        }
        CharSequence text = textView.getText();
        // Only plain String text is rewritten; spanned or styled text is left unchanged.
        if (text instanceof String) {
            // replaceAll treats the placeholder as a regex and the unit as a replacement string,
            // so a '$' or '\' in the unit is interpreted specially.
            String replacedText = ((String) text).replaceAll(REWARD_PLACEHOLDER, getRewardUnit());
            textView.setText(replacedText);
        }
    }

    public static String getRewardUnit() {
        if (!TextUtils.isEmpty(cachedRewardUnit)) {
            return cachedRewardUnit;
        }
        String productId = AdSdkCore.getProductId();
        String rewardUnit = StringDecoder.decode("");
        SceneAdParams sceneAdParams = AdSdkCore.sceneAdParams;
        String sceneParamAdDesc = sceneAdParams != null ? sceneAdParams.getRewardUnit() : "";
        // Priority order: a non-empty unit from the scene parameters, then the value for one
        // specific product id, then the default decoded above.
        if (!TextUtils.isEmpty(sceneParamAdDesc)) {
            rewardUnit = sceneParamAdDesc;
        } else if (StringDecoder.decode("").equals(productId)) {
            rewardUnit = StringDecoder.decode("");
        }
        // An empty result is not treated as cached, so the next call computes it again.
        cachedRewardUnit = rewardUnit;
        return rewardUnit;
    }
}
