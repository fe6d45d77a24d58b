// Stand-in for com.qq.e.ads.nativ.MediaView (GDT SDK, not served): a plain empty video container.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }
}
