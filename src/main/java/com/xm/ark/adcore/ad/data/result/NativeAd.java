/*
 * Base class for self-rendered ads that wraps a network-specific ad object of type T. Subclasses
 * supply the title, images, tags and source, and callers set the listener and render. Registration
 * has two paths: the single-view registerView calls doRegister at once and posts a second step 200
 * ms later on a main-looper handler. The list registerView clears that handler and registers only
 * on its first call. Show, click and show-failed events are wrapped in runnables and handed to
 * ThreadUtils.runInUIThread.
 */
package com.xm.ark.adcore.ad.data.result;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xm.ark.R;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdClickRunnable;
import unnamed.AdShowFailRunnable;
import unnamed.NativeAdRegisterRunnable;
import unnamed.NativeAdShowRunnable;
import unnamed.StringDecoder;

/**
 * 自渲染广告基类
 */
public abstract class NativeAd<T> {
    
    public static final String DEFAULT_BTN_TEXT =
            StringDecoder.decode("");
    /**
     * 是否已经调用了注册
     */
    private boolean hasCallRegisterNew = false;
    /**
     * 渲染部分的代码
     */
    public INativeAdRender render;
    /**
     * 自渲染广告对象
     */
    public T mNativeAdObj;
    /**
     * 广告监听器
     */
    public IAdListener mAdListener;
    /**
     * 图片列表
     */
    public List<String> mImageUrlList;
    /**
     * Bound to the main looper in the constructor, so the delayed registration step runs on the
     * main thread whatever thread registers.
     */
    public Handler handler;

    /**
     * Can return null because the constructor and setAdListener accept a null listener.
     */
    @Nullable
    public IAdListener getAdListener() {
        return mAdListener;
    }

    public NativeAd(T nativeAdObj, @Nullable IAdListener listener) {
        mNativeAdObj = nativeAdObj;
        setAdListener(listener);
        handler = new Handler(Looper.getMainLooper());
        hasCallRegisterNew = false;
    }
    
    public void setAdListener(IAdListener adListener) {
        mAdListener = adListener;
    }
    
    public void setRender(INativeAdRender render) {
        this.render = render;
    }
    
    /**
     * 判断是否是应用下载
     */
    public abstract boolean isIsApp();
    
    /**
     * 获取标题
     */
    public abstract String getTitle();
    
    /**
     * 获取自己的广告内容
     */
    public abstract String getDescription();
    
    /**
     * 获取icon的url
     */
    public abstract String getIconUrl();
    
    /**
     * 获取图片地址列表
     */
    public abstract List<String> getImageUrlList();
    
    /**
     * 获取按钮文案
     */
    public abstract String getBtnText();
    
    /**
     * 注册广告view，200毫秒后再做一次延迟处理
     * 
     * @param root
     * @param adView
     */
    public void registerView(@NonNull ViewGroup root, @NonNull View adView) {
        doRegister(root, adView);
        // The 200 ms step gets this ad, adView and root. A list-based registerView call made
        // before it fires cancels it.
        handler.postDelayed(new NativeAdRegisterRunnable(this, adView, root), 200);
    }
    
    /**
     * 注册可点击的view，只会生效一次，并取消尚未执行的延迟任务
     * 
     * @param root
     * @param adClickableViews
     */
    
    public void registerView(@NonNull ViewGroup root, @NonNull List<View> adClickableViews) {
        // Passing null removes every pending callback and message on this handler, including the
        // delayed single-view step. This happens even when registration is then skipped as a
        // repeat.
        handler.removeCallbacksAndMessages(null);
        if (!hasCallRegisterNew) {
            hasCallRegisterNew = true;
            doRegister(root, adClickableViews);
        } else {
            // A repeat call only logs a warning. doRegister is not run again.
            LogUtils.logw(null, StringDecoder.decode(
                    ""));
        }
    }
    
    /**
     * 反注册，就是取消注册的view的作用
     */
    public abstract void unRegisterView();
    
    /**
     * 注册监听view点击等行为，方便用户处理
     * 
     * @param root
     * @param adView
     */
    public void doRegister(@NonNull ViewGroup root, @NonNull View adView) {
    }
    
    /**
     * 注册监听view点击等行为，方便用户处理
     * 
     * @param root
     * @param adClickableViews
     */
    public void doRegister(@NonNull ViewGroup root, @NonNull List<View> adClickableViews) {
    }
    
    /**
     * 通知展示
     */
    public void notifyAdShow() {
        // A NativeAdShowRunnable built around this ad is handed to ThreadUtils.runInUIThread
        // rather than the listener being called directly.
        ThreadUtils.runInUIThread(new NativeAdShowRunnable(this), false);
    }
    
    /**
     * 通知点击
     */
    public void notifyAdClick() {
        // Click events use the same path as show events, wrapped in an AdClickRunnable.
        ThreadUtils.runInUIThread(new AdClickRunnable(this), false);
    }
    
    public void notifyAdShowFailed(ErrorInfo errorInfo) {
        // The ErrorInfo is passed on unchanged inside the runnable.
        ThreadUtils.runInUIThread(new AdShowFailRunnable(this, errorInfo), false);
    }
    
    /**
     * 获取广告来源
     */
    public abstract String getSource();
    
    /**
     * 获取素材类型
     */
    public abstract String getSourceType();
    
    /**
     * 获取广告标签地址，是链接
     */
    public String getAdTagUrl() {
        // No tag URL by default. Subclasses that have one override this.
        return null;
    }
    
    /**
     * 获取广告本地标签
     */
    public abstract @DrawableRes
    int getAdTag();
    
    public abstract View getAdvancedView();
    
    
    /**
     * 获取广告标签的ViewGroup
     */
    public ViewGroup getAdTagVG(ViewGroup root) {
        // Returns null unless a subclass supplies a tag container for the given root.
        return null;
    }
    
    /**
     * 返回下载地址
     */
    public String getDownloadUrl() {
        // Null by default, for ads that have no download link.
        return null;
    }
    
    /**
     * 返回App的包名
     */
    public String getPackageName() {
        return null;
    }
    
    /**
     * 把广告数据打包成JSON
     */
    public JSONObject toJSONData() {
        // All five puts share one try block. A JSONException from any put skips the remaining
        // keys, and the object is returned with whatever was added before it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), getTitle());
            jsonObject.put(StringDecoder.decode(""), getDescription());
            jsonObject.put(StringDecoder.decode(""), getIconUrl());
            jsonObject.put(StringDecoder.decode(""), getImageUrlList());
            jsonObject.put(StringDecoder.decode(""), getBtnText());
        } catch (JSONException ignore) {
        }
        
        return jsonObject;
    }
    
    /**
     * 渲染tag的key
     */
    public int getRenderTagKey() {
        // Returns the fixed resource id R.id.tag_native_render for use as a View tag key.
        return R.id.tag_native_render;
    }
    
}
