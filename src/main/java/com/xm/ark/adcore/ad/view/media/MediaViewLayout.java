/*
 * FrameLayout that holds an ad's video view; getMediaViewLayout hands out child 0, or the
 * container itself when empty, so size adjustments have a view to act on.
 */
package com.xm.ark.adcore.ad.view.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 包裹广告视频视图的容器，按视频比例调整尺寸时取其中的视频视图
 */
public class MediaViewLayout extends FrameLayout {

    public MediaViewLayout(Context context) {
        super(context);
    }

    public MediaViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 视频视图：第一个子视图，没有子视图时是容器自身
     */
    public View getMediaViewLayout() {
        return getChildCount() > 0 ? getChildAt(0) : this;
    }
}
