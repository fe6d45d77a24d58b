/*
 * Ad callback that combines two behaviours: a successful load dismisses the global loading
 * indicator, and a failed load is logged with its error message under the presenter's tag.
 */
package com.quavafen.wallpaper.realpage.details.control;

import android.app.Activity;

import com.xm.ark.adcore.ad.listener.SimpleAdListener;

import unnamed.AppHelper;
import com.xm.ark.support.functions.widget.Logger;
import unnamed.StringDecoder;
import unnamed.WallpaperAdPresenter;
import unnamed.WallpaperItemView;

/**
 * 加载完成后隐藏 loading、失败时记录日志的广告回调
 */
public class LogHideLoadingAdListener extends SimpleAdListener {
    private final Activity activity;
    private final WallpaperItemView page;
    private final WallpaperAdPresenter presenter;

    public LogHideLoadingAdListener(WallpaperAdPresenter presenter, Activity activity, WallpaperItemView page) {
        this.presenter = presenter;
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onAdLoaded() {
        // Only the success path hides loading, so after a failure the indicator stays until
        // something else clears it.
        AppHelper.hideLoading();
        super.onAdLoaded();
    }

    @Override
    public void onAdFailed(String errMsg) {
        super.onAdFailed(errMsg);
        // Logging runs after the base handler, in the same order the log-only listeners use.
        Logger.log(presenter.TAG, StringDecoder.decode("") + errMsg);
    }
}
