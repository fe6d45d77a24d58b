package com.quavafen.wallpaper.realpage.details.control;

import com.xm.ark.adcore.ad.listener.SimpleAdListener;

import unnamed.Logger3;
import unnamed.StringDecoder;
import unnamed.WallpaperAdPresenter;

public class LogOnlyAdListener extends SimpleAdListener {
    private final WallpaperAdPresenter presenter;

    public LogOnlyAdListener(WallpaperAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Logger3.log(presenter.TAG, StringDecoder.decode(""));
    }

    @Override
    public void onAdFailed(String errMsg) {
        super.onAdFailed(errMsg);
        Logger3.log(presenter.TAG, StringDecoder.decode("") + errMsg);
    }
}
