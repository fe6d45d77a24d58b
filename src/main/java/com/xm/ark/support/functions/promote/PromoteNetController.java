/*
 * Sends the POST request that asks the server for a promotion link, with a URL built by getUrl
 * from linkPath and a JSON body holding the product id and the promotion id; the reply and any
 * Volley error go straight to the caller's listeners.
 */
package com.xm.ark.support.functions.promote;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class PromoteNetController extends BaseNetController {
    /**
     * Relative path handed to getUrl in getPromoteLink.
     */
    public String linkPath = StringDecoder.decode("");

    public PromoteNetController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

    public void getPromoteLink(int promoteId, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onFailed) {
        String path = getUrl(linkPath);

        try {
            JSONObject postData = new JSONObject();
            IModuleSceneAdService sceneAdService = ModuleService.getService(IModuleSceneAdService.class);
            postData.put(StringDecoder.decode(""), sceneAdService.getPrdId());
            postData.put(StringDecoder.decode(""), promoteId);

            requestBuilder().Url(path).Json(postData).Success(onSuccess).Fail(onFailed).Method(Request.Method.POST)
                    .build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
