/*
 * A ChainHandler link that parses the incoming string as JSON. It claims the string only when a
 * decoded action field equals a decoded value, and then launches the withdraw screen through the
 * support module service. Anything else returns false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONObject;

public class WithdrawUrlHandler extends ChainHandler {

    @Override
    public boolean canHandle(Context context, String url) {
        try {
            JSONObject jsonObject = new JSONObject(url);
            String action = jsonObject.optString(StringDecoder.decode(""));
            // optString returns an empty string for a missing key, which the isEmpty check
            // rejects.
            if (!TextUtils.isEmpty(action) && action.equals(StringDecoder.decode(""))) {
                ModuleService.getService(ISupportService.class)
                        .launchWithdrawActivity(context);
                return true;
            }
        } catch (Exception e) {
            // Parse errors and failures in the service lookup or launch are printed and reported
            // as not handled.
            e.printStackTrace();
        }
        return false;
    }
}
