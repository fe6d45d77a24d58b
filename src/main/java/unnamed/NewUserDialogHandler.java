/*
 * One link of a handler chain that parses a JSON string and checks one field for a single expected
 * value. On a match with a nested object present, it asks the support service to show the new-user
 * dialog with a string from that object and reports the data as handled. Malformed JSON, a missing
 * or different value, or no nested object all give false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONObject;

public class NewUserDialogHandler extends ChainHandler {
    @Override
    public boolean canHandle(Context context, String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String value = jsonObject.optString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(value)) {
                return false;
            }
            if (!value.equals(StringDecoder.decode(""))) {
                return false;
            }
            JSONObject dialogData = jsonObject.optJSONObject(StringDecoder.decode(""));
            if (dialogData != null) {
                ModuleService.getService(ISupportService.class).showZjtxNewUserDialog(dialogData.optString(StringDecoder.decode("")));
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return false;
    }


}
