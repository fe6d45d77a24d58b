/*
 * Base network controller that ties its lifetime to the hosting screen. The constructor finds the
 * Activity behind the context and, if it is a ComponentActivity, subscribes to its Lifecycle;
 * ON_DESTROY then calls destroy, which unsubscribes and releases the base controller. For any
 * other context no observer is added and destroy must be called by hand.
 */
package com.xm.ark.content.base.network;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.content.base.utils.ContextCompat;

import org.json.JSONObject;

import unnamed.AdRequestConfig;
import unnamed.ResponseMapper;

/**
 * 请求block容器
 * 主要用来管理请求生命周期的
 */
public abstract class BaseContentNetworkController extends BaseNetController implements LifecycleEventObserver {

    public Lifecycle lifecycle;

    public BaseContentNetworkController(Context context) {
        super(context);
        Activity activity = ContextCompat.getActivity(context);
        // Only ComponentActivity exposes a Lifecycle here; a null or non-activity context leaves
        // lifecycle null.
        if (activity instanceof ComponentActivity) {
            lifecycle = ((ComponentActivity) activity).getLifecycle();
            lifecycle.addObserver(this);
        }
    }

    public AdRequestConfig createHelper() {
        return new AdRequestConfig(mContext);
    }

    @CallSuper
    @Override
    public void destroy() {
        // Clearing lifecycle makes a second destroy call skip removal, while super.destroy still
        // runs each time; subclasses must call super so the observer is removed.
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
            lifecycle = null;
        }
        super.destroy();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // 宿主页面销毁时释放资源
            destroy();
        }
    }

    public <T> void executeRequest(ContentRequest<T> request, ResponseMapper<T, JSONObject> convert) {
        // Only attaches the converter; the request itself is not sent by this method.
        request.setResponseConverter(convert);
    }
}
