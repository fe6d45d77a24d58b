/*
 * Lets web interfaces drive the page that hosts them. It covers closing and reloading,
 * pull-to-refresh, the loading page and dialog, ad containers, title-bar buttons passed as JSON
 * text, and reward views built from AdModuleExcitationBean. The enable methods switch container
 * behaviours on or off.
 */
package com.xm.ark.base.common;

import android.app.Activity;
import android.view.ViewGroup;

import com.xm.ark.base.beans.AdModuleExcitationBean;

/**
 * 承载网页的容器（页面或视图），网页接口通过它控制页面
 */
public interface IBaseWebViewContainer {

    Activity getActivity();

    void close();

    void reload();

    void pullToRefresh();

    void onRefreshComplete();

    void enablePullToRefresh(boolean enable);

    void enableOnBackPressed(boolean enable);

    void enableOnResumeOnPause(boolean enable);

    void enableReloadWhenLogin(boolean enable);

    void showLoadingPage();

    void hideLoadingPage();

    void showLoadingDialog();

    void hideLoadingDialog();

    ViewGroup getBannerContainer();

    ViewGroup getNativeAdGroup();

    void setActionButtons(String jsonBeans);

    void showRewardView(AdModuleExcitationBean rewardBean);

    void showExitRewardView(AdModuleExcitationBean rewardBean);

    void updateTipStatus(int tipStatus);
}
