/*
 * Ad callback that only writes log lines under the presenter's tag: one when an ad loads and one
 * when it fails.
 */
package com.quavafen.wallpaper.realpage.details.control;

import com.xm.ark.adcore.ad.listener.SimpleAdListener;

import com.xm.ark.support.functions.widget.Logger;
import unnamed.StringDecoder;
import unnamed.WallpaperAdPresenter;

public class LogAdListener extends SimpleAdListener {
    private final WallpaperAdPresenter presenter;

    public LogAdListener(WallpaperAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Logger.log(presenter.TAG, StringDecoder.decode(""));
    }

    @Override
    public void onAdFailed(String errMsg) {
        super.onAdFailed(errMsg);
        // The failure line appends the SDK's error message to the decoded prefix, so a null errMsg
        // appears as the text null.
        Logger.log(presenter.TAG, StringDecoder.decode("") +
                errMsg);
    }
}
