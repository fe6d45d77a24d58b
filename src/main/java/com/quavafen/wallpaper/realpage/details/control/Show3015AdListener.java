/*
 * Ad callback that hides the loading indicator and opens an AdAskDialog whether the ad loaded or
 * failed. On the UI thread it fills four decoded labels and stops and hides the dialog's Lottie
 * animation. It attaches the reward ad's banner container when that ad is ready and installs an
 * ActionCallback that reports analytics events for the current page. If the activity is still
 * alive, the dialog is shown, a display event is tracked and the presenter's reward ad is played
 * when ready.
 */
package com.quavafen.wallpaper.realpage.details.control;

import android.app.Activity;
import android.view.View;

import com.quavafen.wallpaper.view.dialog.AdAskDialog;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.utils.thread.ThreadUtils;

import unnamed.ActionCallback;
import unnamed.AppHelper;
import com.xm.ark.support.functions.widget.Logger;
import unnamed.StringDecoder;
import unnamed.WallpaperAdPresenter;
import unnamed.WallpaperItemView;

/**
 * 3015 弹框的广告回调
 */
public class Show3015AdListener extends SimpleAdListener {
    private final Activity activity;
    private final WallpaperItemView page;
    private final WallpaperAdPresenter presenter;

    public Show3015AdListener(WallpaperAdPresenter presenter, Activity activity, WallpaperItemView page) {
        this.presenter = presenter;
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        AppHelper.hideLoading();
        show3015Dialog();
    }

    /**
     * 弹出询问弹框并播放已加载的广告
     */
    private void show3015Dialog() {
        // With no activity there is nothing to host the dialog, so neither the dialog nor the log
        // line below happens.
        if (activity != null) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    AdAskDialog dialog = new AdAskDialog(activity);
                    String title = StringDecoder.decode("");
                    String message = StringDecoder.decode("");
                    String confirm = StringDecoder.decode("");
                    String cancel = StringDecoder.decode("");
                    dialog.titleView.setText(title);
                    dialog.messageView.setText(message);
                    dialog.confirmView.setText(confirm);
                    dialog.cancelView.setText(cancel);
                    // 停止并隐藏动画
                    dialog.lottieView.cancelAnimation();
                    dialog.lottieView.setVisibility(View.GONE);
                    // 广告就绪时，展示横幅
                    if (presenter.rewardAd != null && presenter.rewardAd.isReady()) {
                        dialog.setBannerContainer(presenter.rewardAd.getParams().getBannerContainer());
                    }
                    // 设置回调
                    dialog.callback = new ActionCallback() {
                        @Override
                        public void onDataLoaded() {
                            // Every tracking branch checks page for null, because the constructor
                            // accepts a null page.
                            if (page != null) {
                                AppHelper.trackSensorsEvent(StringDecoder.decode(""), StringDecoder.decode(""), page.getData().getType(), page.getData().getCategoryName(),
                                        page.getData().getId(), page.getData().getTitle(), page.getData().getWpEntry());
                            }
                        }

                        @Override
                        public void onDataFailed() {
                            if (page != null) {
                                // On failure two events are sent, a quiet one and then a normal
                                // one, both with the same page fields. The page is then
                                // deselected, which onDataLoaded does not do.
                                AppHelper.trackSensorsEventQuietly(StringDecoder.decode(""), StringDecoder.decode(""), page.getData().getType(), page.getData().getCategoryName(),
                                        page.getData().getId(), page.getData().getTitle(), page.getData().getWpEntry());
                                AppHelper.trackSensorsEvent(StringDecoder.decode(""), StringDecoder.decode(""), page.getData().getType(), page.getData().getCategoryName(),
                                        page.getData().getId(), page.getData().getTitle(), page.getData().getWpEntry());
                                page.setSelected(false);
                            }
                        }

                        // onRefresh is left empty, so refresh requests from the dialog have no
                        // effect.
                        @Override
                        public void onRefresh() {
                        }
                    };
                    // If the activity is finishing, the configured dialog is discarded without
                    // being shown and no reward ad is played.
                    if (!activity.isFinishing()) {
                        dialog.show();
                        if (page != null) {
                            AppHelper.trackDetailedEvent(StringDecoder.decode(""), page.getData().getType(), page.getData().getCategoryName(),
                                    page.getData().getId(), page.getData().getTitle(), page.getData().getWpEntry());
                        }
                        // 顺便播放广告
                        AdWorker adWorker = presenter.rewardAd;
                        // The reward ad is played only when the presenter holds one that reports
                        // ready; otherwise the dialog appears alone.
                        if (adWorker != null && adWorker.isReady()) {
                            presenter.rewardAd.show(activity);
                        }
                    }
                }
            });
            Logger.log(presenter.TAG, StringDecoder.decode(""));
        }
    }


    @Override
    public void onAdFailed(String errMsg) {
        super.onAdFailed(errMsg);
        Logger.log(presenter.TAG, StringDecoder.decode("") + errMsg);
        AppHelper.hideLoading();
        show3015Dialog();
    }
}
