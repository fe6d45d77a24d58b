/*
 * Posts a statistics report and announces its progress on the default EventBus as WheelEvent
 * values: 1 before the request, 3 on a successful reply, 2 on an error. The body nests the product
 * id, the caller's data, the device's Android id and the status string in one object, alongside
 * two zero-valued fields. It goes out as a JsonObjectRequest added straight to the queue of
 * QzxSignInNetController, whose context and tag this class borrows. The target URL is one of two
 * decoded values chosen by AdSdkCore.isOnlineNetMode().
 */
package com.xm.ark.support.functions.qzxSignInDialog.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.xm.ark.base.common.events.WheelEvent;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.log.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdSdkCore;
import unnamed.StringDecoder;

public class QzxSignInDialogController {
    public QzxSignInNetController netController;

    /**
     * Built on the first getIns call; contexts passed on later calls are ignored.
     */
    public static volatile QzxSignInDialogController instance;

    static {
        StringDecoder.decode("");
    }


    public QzxSignInDialogController(Context context) {
        context.getApplicationContext();
        // The net controller receives the application context, which requestQzxStatistics later
        // reads for the Android id.
        netController = new QzxSignInNetController(context.getApplicationContext());
    }

    public static QzxSignInDialogController getIns(Context context) {
        if (instance == null) {
            synchronized (QzxSignInDialogController.class) {
                if (instance == null) {
                    instance = new QzxSignInDialogController(context);
                }
            }
        }
        return instance;
    }

    public void requestQzxStatistics(String status, JSONObject data) {
        // Posted before the body is built, so listeners see event 1 even when JSON building fails
        // and no later event follows.
        EventBus.getDefault().post(new WheelEvent(1));
        QzxSignInNetController controller = netController;
        Response.Listener<JSONObject> success = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                EventBus.getDefault().post(new WheelEvent(3, null));
            }
        };
        Response.ErrorListener failed = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                EventBus.getDefault().post(new WheelEvent(2));
            }
        };

        try {
            String url = StringDecoder.decode("");
            if (!AdSdkCore.isOnlineNetMode()) {
                // Outside online mode the second decoded URL replaces the first.
                url = StringDecoder.decode("");
            }

            JSONObject postData = new JSONObject();
            JSONObject footerData = new JSONObject();
            footerData.put(StringDecoder.decode(""), AdSdkCore.getProductId());
            footerData.put(StringDecoder.decode(""), data);
            footerData.put(StringDecoder.decode(""), Machine.getAndroidId(controller.context));
            footerData.put(StringDecoder.decode(""), status);
            postData.put(StringDecoder.decode(""), footerData);
            postData.put(StringDecoder.decode(""), 0);
            postData.put(StringDecoder.decode(""), 0);

            Request<JSONObject> request = new JsonObjectRequest(url, postData, success, failed);
            // Volley's response cache is turned off so each report's reply comes from the server.
            request.setShouldCache(false);
            // Added directly to the base controller's queue rather than through its request
            // builder.
            controller.mRequestQueue.add(request);
        } catch (JSONException e) {
            // A JSON failure is only logged under the net controller's tag; no WheelEvent 2 is
            // posted for it.
            LogUtils.loge(controller.tag, e);
        }
    }
}
