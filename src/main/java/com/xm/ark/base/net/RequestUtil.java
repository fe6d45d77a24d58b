/*
 * Helper that runs a JSON request through a BaseNetController and hands the caller an Optional of
 * a BaseModel subclass. request fills a fresh JSONObject via creatParameter, then builds and sends
 * the request with the controller's builder. The success path maps the delivered JSON with Gson
 * and marks the model successful. A QuavafenServerError becomes a fresh model holding the error
 * code and marked unsuccessful, and other failures give Optional.empty().
 */
package com.xm.ark.base.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.annimon.stream.Optional;
import com.annimon.stream.function.Consumer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

public class RequestUtil {

    public static <T> void post(final Object tag, final String subUrl, final Class<T> clazz, final Consumer<JSONObject> dataBuilder, final Consumer<Optional<T>> callBack) {
    }

    public static <T extends BaseModel> void request(final BaseNetController controller, final Object tag,
                                                     int httpRequestWay, final String subUrl, final Class<T> clazz
            , @Nullable Consumer<JSONObject> dataBuilder, @NonNull final Consumer<Optional<T>> callBack) {
        JSONObject parameter = creatParameter(dataBuilder);
        controller.requestBuilder().Url(controller.getUrl(subUrl)).Json(parameter).Success(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    Gson gson = new GsonBuilder().create();
                    // Gson maps the JSON text onto clazz; a mapping failure, or a null response
                    // failing on toString, leads to the catch and Optional.empty().
                    BaseModel baseModel = gson.fromJson(response.toString(), clazz);
                    baseModel.setSuccess(true);
                    callBack.accept(Optional.ofNullable(clazz.cast(baseModel)));
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.accept(Optional.empty());
                }
            }
        }).Fail(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error instanceof QuavafenServerError) {
                    QuavafenServerError quavafenServerError = (QuavafenServerError) error;
                    try {
                        // clazz.newInstance needs an accessible no-argument constructor; when it
                        // fails, the two catches print the error and control falls through to
                        // Optional.empty().
                        BaseModel baseModel = clazz.newInstance();
                        baseModel.setCode(quavafenServerError.getErrorCode());
                        baseModel.setSuccess(false);
                        callBack.accept(Optional.ofNullable(clazz.cast(baseModel)));
                        return;
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                // Reached for network, parse and other non-server errors, and for a server error
                // whose model could not be created.
                callBack.accept(Optional.empty());
            }
        }).Method(httpRequestWay).build().request();
    }

    /**
     * A null builder yields an empty object. An exception from the builder is printed, and the
     * object is returned with whatever fields were set before it.
     */
    private static JSONObject creatParameter(@Nullable Consumer<JSONObject> dataBuilder) {
        JSONObject parameter = new JSONObject();
        if (dataBuilder == null) {
            return parameter;
        }
        try {
            dataBuilder.accept(parameter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parameter;
    }
}
