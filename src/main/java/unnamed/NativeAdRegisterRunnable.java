/*
 * Runnable that calls registerView on the native ad with the root ViewGroup and a list whose only
 * entry is adView. All three references are fixed when the task is built.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;

import java.util.Collections;

/**
 * 注册广告 view 200 毫秒后：调用方仍未注册可点击的 view 时，把整个广告 view 注册为可点击
 */
public final class NativeAdRegisterRunnable implements Runnable {
    public final NativeAd<?> nativeAd;
    public final View adView;
    public final ViewGroup root;

    public NativeAdRegisterRunnable(NativeAd<?> nativeAd, View adView, ViewGroup root) {
        this.nativeAd = nativeAd;
        this.adView = adView;
        this.root = root;
    }

    @Override
    public final void run() {
        // singletonList gives a one-element list that cannot be changed.
        nativeAd.registerView(root, Collections.singletonList(adView));
    }
}
