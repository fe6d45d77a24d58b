// Stand-in for com.qq.e.ads.nativ.NativeUnifiedAD (GDT SDK, not served): a load answers with one plain native ad.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.Collections;

public class NativeUnifiedAD {

    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this(context, posId, listener, null);
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * The count is ignored, and one empty ad is returned with no network request, unlike the SDK.
     */
    public void loadData(int count) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!GDTAdSdk.isInitialized()) {
                    listener.onNoAD(new AdError(2001, ""));
                } else if (TextUtils.isEmpty(posId)) {
                    listener.onNoAD(new AdError(5004, ""));
                } else {
                    listener.onADLoaded(Collections.singletonList(new NativeUnifiedADData()));
                }
            }
        });
    }
}
