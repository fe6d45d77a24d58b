package com.quavafen.wallpaper.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.wallpaper.R;

import unnamed.ActionCallback;
import unnamed.AdAskDialogClickListener;
import unnamed.AdAskDialogClickListener2;

/**
 * 壁纸页的询问弹框：确定回调 onDataLoaded，取消回调 onDataFailed，返回键关掉时回调 onRefresh
 */
public class AdAskDialog extends Dialog {

    public final TextView titleView;

    public final TextView messageView;

    public final TextView confirmView;

    public final TextView cancelView;

    public final LottieAnimationView lottieView;

    public final FrameLayout bannerLayout;

    public ActionCallback callback;

    public AdAskDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ad_ask);
        setCanceledOnTouchOutside(false);
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_message);
        confirmView = findViewById(R.id.tv_confirm);
        cancelView = findViewById(R.id.tv_cancel);
        lottieView = findViewById(R.id.lottie_view);
        bannerLayout = findViewById(R.id.fl_banner);
        confirmView.setOnClickListener(new AdAskDialogClickListener2(this));
        cancelView.setOnClickListener(new AdAskDialogClickListener(this));
        setOnCancelListener(dialog -> {
            if (callback != null) {
                callback.onRefresh();
            }
        });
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
}
