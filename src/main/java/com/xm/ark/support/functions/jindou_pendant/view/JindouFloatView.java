/*
 * Image pendant that stays hidden until the server reports rewards remaining; when tapped, it
 * opens a video-ad transition. startListener builds the ad request and asks JindouFloatController
 * for the config, and a positive remain makes the view visible. While attached to a window, the
 * view is registered on the default EventBus, so later remain-change events keep it shown or hide
 * it, but only after startListener has set listening. The overridden setVisibility checks
 * countEnough on every change, so outside callers cannot show the view while no rewards remain.
 */
package com.xm.ark.support.functions.jindou_pendant.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.common.events.JindouReminChangeEvent;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.jindou_pendant.controller.JindouFloatController;
import com.xm.ark.support.functions.jindou_pendant.data.JindouFloatConfig;
import com.xm.ark.support.functions.video_ad_transition.VideoAdTransitionController;
import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdSdkCore;
import unnamed.StringDecoder;

public class JindouFloatView extends AppCompatImageView implements View.OnClickListener {

    /**
     * Checked by setVisibility; false until a positive remain arrives.
     */
    public boolean countEnough;
    /**
     * Set by startListener; remain events are ignored until then.
     */
    public boolean listening;

    public SceneAdRequest adRequest;

    public JindouFloatView(Context context) {
        this(context, null);
    }

    public JindouFloatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.mipmap.scenesdk_jindou_float_img);
        setOnClickListener(this);
        // Goes through the override below, and with countEnough still false it resolves to GONE.
        setVisibility(GONE);
    }

    public void startListener(SceneAdPath adPath) {
        adRequest = new SceneAdRequest(StringDecoder.decode("AwMC"), adPath);
        listening = true;
        JindouFloatController.getInstance().getConfig(new ICommonRequestListener <JindouFloatConfig>() {
            @Override
            public void onSuccess(JindouFloatConfig floatConfig) {
                // A null config leaves the view as it is, and a remain of zero or less does not
                // hide it here.
                if (floatConfig == null) {
                    return;
                }
                if (floatConfig.getRemain() > 0) {
                    setCountEnough(true);
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to attach and detach, so events reach the view only while it is in
        // a window.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleReminCountChange(JindouReminChangeEvent event) {
        if (event != null && listening) {
            setCountEnough(event.getData() > 0);
        }
    }

    /**
     * The flag is stored first because setVisibility reads it to decide.
     */
    private void setCountEnough(boolean enough) {
        countEnough = enough;
        if (enough) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Any other request, including INVISIBLE or VISIBLE without enough rewards, becomes GONE.
        if (visibility == VISIBLE && countEnough) {
            super.setVisibility(VISIBLE);
        } else {
            super.setVisibility(GONE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == this) {
            // Uses the view's own context when it is an Activity and otherwise the SDK's top
            // activity; if neither exists, the tap opens nothing but is still tracked.
            Activity activity = null;
            if (getContext() instanceof Activity) {
                activity = (Activity) getContext();
            } else {
                activity = AdSdkCore.getTopActivity();
            }

            if (activity != null) {
                VideoAdTransitionBean transitionBean = new VideoAdTransitionBean();
                transitionBean.setAdRequest(adRequest);
                // The coin cached by the last getConfig reply, or 0 if no reply has arrived.
                transitionBean.setCoin(JindouFloatController.getInstance().getCoin());
                // The activity only decides whether to go ahead; the transition itself receives
                // the view's context.
                VideoAdTransitionController.getIns().showTransitionIfNeed(getContext(), transitionBean, null);
            }
        }
        // Reported for every click, including clicks that opened no transition.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
