// Part of the Pangle/CSJ SDK stand-in (not a class of the SDK): the plain empty view of an ad; it reports its first
// attachment as the ad being shown and a tap as the click.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

final class PlainAdView extends FrameLayout {

    interface Events {

        void onShown(View view);

        void onClicked(View view);
    }

    private boolean shown;

    PlainAdView(Context context, final Events events) {
        super(context);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                events.onClicked(v);
            }
        });
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown) {
                    shown = true;
                    events.onShown(v);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
