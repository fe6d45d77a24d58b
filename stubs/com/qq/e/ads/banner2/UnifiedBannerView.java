// Stand-in for com.qq.e.ads.banner2.UnifiedBannerView (GDT SDK, not served): a plain empty banner, shown when attached, clicked when tapped.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class UnifiedBannerView extends FrameLayout {

    private final String posId;
    private final UnifiedBannerADListener listener;
    private boolean exposed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map<String, String> params, String token) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UnifiedBannerView.this.listener.onADClicked();
            }
        });
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!exposed) {
                    exposed = true;
                    UnifiedBannerView.this.listener.onADExposure();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setRefresh(int seconds) {
    }

    /**
     * Reports a received ad with no network request once the SDK is initialised and posId is
     * non-empty, whereas the SDK fetches an ad from its servers.
     */
    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!GDTAdSdk.isInitialized()) {
                    listener.onNoAD(new AdError(2001, ""));
                } else if (TextUtils.isEmpty(posId)) {
                    listener.onNoAD(new AdError(5004, ""));
                } else {
                    listener.onADReceive();
                }
            }
        });
    }

    /**
     * The price is fixed at 100 here, not taken from a loaded ad's bid as in the SDK.
     */
    public int getECPM() {
        return 100;
    }

    public String getECPMLevel() {
        return "100";
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    public void destroy() {
    }
}
