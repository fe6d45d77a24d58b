/*
 * Adds nothing to FrameLayout beyond its constructors; it only groups two single-method callback
 * interfaces, which other code implements and invokes.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 可观察移除的广告容器，及广告视图被移除时的回调
 */
public class ObservableRemoveView extends FrameLayout {

    public ObservableRemoveView(Context context) {
        super(context);
    }

    public ObservableRemoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 被观察的子视图从容器中移除
     */
    public interface OnViewRemovedListener {

        void onViewRemoved();
    }

    /**
     * 广告视图被移除
     */
    public interface OnRemoveListener {

        void onRemoved();
    }
}
