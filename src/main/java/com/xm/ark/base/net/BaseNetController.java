/*
 * Base for service controllers that hold an application context and a request queue. They send GET
 * or POST calls through RequestUtil and build URLs from a host, the subclass's service name and an
 * endpoint name. destroy() cancels queued work and sets both fields to null.
 */
package com.xm.ark.base.net;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.annimon.stream.Optional;
import com.annimon.stream.function.Consumer;

import org.json.JSONObject;

public abstract class BaseNetController {

    public Context mContext;
    public RequestQueue mRequestQueue;

    public BaseNetController(Context context) {
        // Keeping the application context instead of the one passed in means the controller does
        // not keep an Activity reachable.
        mContext = context.getApplicationContext();
        mRequestQueue = NetWorker.getRequestQueue(mContext);
    }

    public void destroy() {
        if (mRequestQueue != null) {
            // The filter accepts every request, so this cancels everything in the queue, not only
            // the requests this controller added.
            mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
            mRequestQueue = null;
        }
        mContext = null;
    }

    public <T extends BaseModel> void get(Object req, String method,
                                       Class<T> clz, @Nullable Consumer<JSONObject> successRespParsingCallback,
                                       @NonNull Consumer<Optional<T>> callback) {
        RequestUtil.request(this, req, Request.Method.GET, method, clz, successRespParsingCallback, callback);
    }

    public <T extends BaseModel> void post(Object req, String method,
                                        Class<T> clz, @Nullable Consumer<JSONObject> successRespParsingCallback,
                                        @NonNull Consumer<Optional<T>> callback) {
        RequestUtil.request(this, req, Request.Method.POST, method, clz, successRespParsingCallback, callback);
    }


    /**
     * 子类必须实现此方法，返回接口所属的服务名，用于拼接请求地址
     * @return : 服务名
     */
    public abstract String getFunName();

    public String getTag() {
        return getClass().getSimpleName();
    }

    /**
     * 基础的host
     *
     * @return 服务器地址
     */
    public String getHost() {
        return NetSeverUtils.getBaseHost();
    }

    /**
     * Uses the base host and this controller's service name; the other URL helpers differ only in
     * which host they pass to NetSeverUtils.getUrl.
     */
    public String getUrl(String service) {
        return getUrl(getFunName(), service);
    }

    public String getUrl(String fun, String service) {
        return NetSeverUtils.getUrl(getHost(), fun, service);
    }

    public String getNewUrl(String function) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHost2(), getFunName(), function);
    }

    public String getHostXmsensors(String function) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostXmsensors(), getFunName(), function);
    }

    public String getHostCommerceNew(String function) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), function);
    }

    /**
     * Reads the current fields, so after destroy() the builder receives a null context and a null
     * queue.
     */
    public NetRequest.NetRequestBuilder requestBuilder() {
        return NetRequest.NetRequestBuilder.createBuilder(mContext, mRequestQueue);
    }
}
