/*
 * A FrameLayout used as the footer loading view of the Baidu news list; its constructor only
 * forwards to FrameLayout, and LoadListener declares no methods.
 */
package com.xm.ark.content.base.info.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 百度资讯列表底部的加载视图
 */
public class ContentBaiduInfoLoadView extends FrameLayout {

    public ContentBaiduInfoLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 加载回调
     */
    public interface LoadListener {
    }
}
