/*
 * Ad callback that hides the loading indicator and opens an AdAlertDialog on the UI thread once an
 * ad request settles either way. The dialog gets decoded title and content text. It borrows the
 * banner container of the presenter's interstitial ad when that ad is ready, and the interstitial
 * itself is shown after the dialog. Success and failure take the same path, so the dialog appears
 * even when loading failed.
 */
package com.quavafen.wallpaper.realpage.details.control;

import android.app.Activity;

import com.quavafen.wallpaper.view.dialog.AdAlertDialog;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.utils.thread.ThreadUtils;

import unnamed.AdCloseListener;
import unnamed.AppHelper;
import com.xm.ark.support.functions.widget.Logger;
import unnamed.StringDecoder;
import unnamed.WallpaperAdPresenter;
import unnamed.WallpaperItemView;

/**
 * 3001 弹框的广告回调
 */
public class Show3001AdListener extends SimpleAdListener {
    private final Activity activity;
    private final WallpaperItemView page;
    private final WallpaperAdPresenter presenter;

    public Show3001AdListener(WallpaperAdPresenter presenter, Activity activity, WallpaperItemView page) {
        this.presenter = presenter;
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        AppHelper.hideLoading();
        show3001Dialog();
    }

    /**
     * 弹出提前加载好的插屏广告
     */
    private void show3001Dialog() {
        // A null activity skips everything, including deselecting the page.
        if (activity != null) {
            // Creating the dialog and calling show() go through runInUIThread because views must
            // be touched on the main thread.
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    // 弹框，插屏广告是否好了无所谓
                    AdAlertDialog dialog = new AdAlertDialog(activity);
                    // 广告就绪时，展示横幅
                    if (presenter.interstitialAd != null && presenter.interstitialAd.isReady()) {
                        dialog.setBannerContainer(presenter.interstitialAd.getParams().getBannerContainer());
                    }
                    // 顺便设置标题内容
                    String title = StringDecoder.decode("");
                    String content = StringDecoder.decode("");
                    dialog.titleView.setText(title);
                    dialog.contentView.setText(content);
                    // A finishing activity cannot host a window, so showing the dialog, tracking
                    // and playing the interstitial are all skipped, but the close listener below
                    // is still assigned.
                    if (!activity.isFinishing()) {
                        dialog.show();
                        if (page != null) {
                            AppHelper.trackDetailedEvent(StringDecoder.decode(""), page.getData().getType(), page.getData().getCategoryName(),
                                    page.getData().getId(), page.getData().getTitle(), page.getData().getWpEntry());
                        }
                        // 顺便播放广告
                        AdWorker adWorker = presenter.interstitialAd;
                        // Readiness is checked again at show time, separately from the banner
                        // check above.
                        if (adWorker != null && adWorker.isReady()) {
                            presenter.interstitialAd.show(activity);
                        }
                    }
                    // 设置关闭回调
                    dialog.closeListener = new AdCloseListener(page);
                }
            });
            Logger.log(presenter.TAG, StringDecoder.decode(""));
            // Deselecting the page sits outside the Runnable, so it does not depend on whether the
            // activity is finishing.
            if (page != null) {
                page.setSelected(false);
            }
        }
    }

    @Override
    public void onAdFailed(String errMsg) {
        super.onAdFailed(errMsg);
        Logger.log(presenter.TAG, StringDecoder.decode("") +
                errMsg);
        AppHelper.hideLoading();
        show3001Dialog();
    }
}
