package com.quavafen.wallpaper.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavafen.wallpaper.R;

import unnamed.AdAlertClickListener;

/**
 * 壁纸页的提示弹框：标题、内容、关闭按钮，广告就绪时下面放广告
 */
public class AdAlertDialog extends Dialog {

    public final TextView titleView;

    public final TextView contentView;

    public final FrameLayout bannerLayout;

    public OnCloseListener closeListener;

    public AdAlertDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ad_alert);
        setCanceledOnTouchOutside(false);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        bannerLayout = findViewById(R.id.fl_banner);
        findViewById(R.id.iv_close).setOnClickListener(new AdAlertClickListener(this));
    }

    /**
     * 把广告的容器放进弹框
     */
    public void setBannerContainer(ViewGroup container) {
        if (container == null) {
            return;
        }
        if (container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        bannerLayout.removeAllViews();
        bannerLayout.addView(container);
        bannerLayout.setVisibility(View.VISIBLE);
    }

    public interface OnCloseListener {
        void onClose();
    }
}
