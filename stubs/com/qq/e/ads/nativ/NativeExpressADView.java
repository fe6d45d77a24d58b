// Stand-in for com.qq.e.ads.nativ.NativeExpressADView (GDT SDK, not served): a plain empty ad view; render() succeeds,
// it is exposed when attached and clicked when tapped.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends FrameLayout {

    private final NativeExpressAD.NativeExpressADListener listener;
    private boolean exposed;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NativeExpressADView.this.listener.onADClicked(NativeExpressADView.this);
            }
        });
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!exposed) {
                    exposed = true;
                    NativeExpressADView.this.listener.onADExposure(NativeExpressADView.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * The price is fixed at 100 here rather than the loaded ad's bid.
     */
    public AdData getBoundData() {
        return new AdData() {
            @Override
            public int getECPM() {
                return 100;
            }

            @Override
            public String getECPMLevel() {
                return "100";
            }
        };
    }

    /**
     * Reports success at once with nothing drawn, whereas the SDK renders the ad's content first.
     */
    public void render() {
        listener.onRenderSuccess(this);
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    public void destroy() {
    }
}
