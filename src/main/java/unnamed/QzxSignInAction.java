/*
 * Chain step that parses the JSON string and, when its type field matches a decoded constant and a
 * data object is present, maps the data to a QzxSignInDialogBean. It then builds a SceneAdPath
 * from two data fields and asks the ISupportService module to show the sign-in dialog. canHandle
 * returns false on every path, even after showing the dialog. Parse and service errors are printed
 * and swallowed.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.beans.qzxsign.QzxSignInDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONObject;

/**
 * Shows the sign-in dialog described by the JSON data.
 */
public class QzxSignInAction extends ChainHandler {
    @Override
    public boolean canHandle(Context context, String jsonStrData) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStrData);
            String type = jsonObject.optString(StringDecoder.decode(""));

            JSONObject dataObj = jsonObject.optJSONObject(StringDecoder.decode(""));

            if (!TextUtils.isEmpty(type) && type.equals(StringDecoder.decode("")) && dataObj != null) {

                QzxSignInDialogBean qzxSignInDialogBean = JSON.parseObject(dataObj.toString(), QzxSignInDialogBean.class);
                String triggerSceneId = dataObj.optString(StringDecoder.decode(""));
                String adPosId = dataObj.optString(StringDecoder.decode(""));
                SceneAdPath sceneAdPath = new SceneAdPath(triggerSceneId, adPosId);
                Application application = AdSdkCore.application;
                // The service is used without a null check; a null result throws and ends in the
                // catch block.
                ISupportService supportService = ModuleService.getService(ISupportService.class);
                supportService.showQzxSignInDialog(qzxSignInDialogBean, sceneAdPath);

            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
}
