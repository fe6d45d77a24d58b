/*
 * Fills the day-reward completion dialog with the total award, the user's coins, the module title
 * and a recommended-module banner, and handles its buttons. bindData stores the bean that onClick
 * and closeAndTrack later read when reporting events. Clicks cast listener to RewardDialog.
 * Continue only dismisses and reports, and close just dismisses. Earn-more and the banner both go
 * through closeAndTrack with different entry values, which also reports extras and finishes the
 * dialog's activity. Every click ends with the analytics click-tracking call.
 */
package com.xm.ark.adcore.base.views.reward_dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdLogFormatter;
import unnamed.EventReporter;
import unnamed.ExcitationViewHolder;
import unnamed.ImageLoader;
import unnamed.RewardDialog;
import unnamed.RewardDialogListener;
import unnamed.RewardUnitUtils;
import unnamed.StringDecoder;

public class CompleteRewardContainer extends ExcitationViewHolder implements View.OnClickListener {

    public final TextView totalAwardText;
    public final TextView titleText;
    public final TextView totalCoinText;
    public final ImageView bannerImage;

    public AdModuleExcitationBean rewardBean;

    /**
     * Each findView here relies on ids in the layout from getLayoutId; the banner and the three
     * buttons all route to onClick.
     */
    public CompleteRewardContainer(Context context, ViewGroup parentView, RewardDialogListener callback) {
        super(context, null, callback);
        totalAwardText = (TextView) findView(R.id.total_award_coin_tv);
        totalCoinText = (TextView) findView(R.id.total_coin_tv);
        bannerImage = (ImageView) findView(R.id.banner);
        bannerImage.setOnClickListener(this);
        findView(R.id.continue_btn).setOnClickListener(this);
        findView(R.id.earn_more_btn).setOnClickListener(this);
        findView(R.id.close_btn).setOnClickListener(this);
        titleText = (TextView) findView(R.id.title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.scenesdk_day_reward_complete_layout;
    }

    @Override
    public void bindData(AdModuleExcitationBean rewardBean) {
        // A null bean leaves both the views and the previously stored rewardBean unchanged.
        if (rewardBean == null) {
            return;
        }
        this.rewardBean = rewardBean;
        if (totalAwardText != null) {
            totalAwardText.setText(String.format(StringDecoder.decode(""), rewardBean.getTotalAward(),
                    RewardUnitUtils.getRewardUnit()));
        }
        if (bannerImage != null) {
            ImageLoader.getInstance().displayImage(rewardBean.getRecommendModuleBanner(), bannerImage,
                    ImageOptionUtils.getDefaultOption());
        }
        if (totalCoinText != null) {
            // The unit comes before the coin count here, the reverse of the total-award text, so
            // the two patterns take their arguments in different orders.
            totalCoinText.setText(String.format(StringDecoder.decode(""), RewardUnitUtils.getRewardUnit(),
                    rewardBean.getUserCoin()));
        }
        // Unlike the other views, titleText is used without a null check.
        titleText.setText(String.format(StringDecoder.decode(""),
                this.rewardBean != null ? this.rewardBean.getModuleName() : ""));
    }

    /**
     * Requires listener to be a RewardDialog, since every use casts it. The order is: report the
     * recommend protocol if there is one, dismiss, finish the dialog's activity, then send the
     * event with the given context.
     */
    public final void closeAndTrack(Context context, String entry) {
        if (listener != null) {
            if (rewardBean != null && !TextUtils.isEmpty(rewardBean.getRecommendProtocol())) {
                ((RewardDialog) listener).reportExtras(rewardBean.getRecommendProtocol());
            }
            ((RewardDialog) listener).dismiss();
            Activity activity = ((RewardDialog) listener).activity;
            if (activity != null) {
                activity.finish();
            }
            if (rewardBean != null) {
                // Skipped when no bean has been bound, so a click before bindData only dismisses
                // and finishes.
                Map<String, String> records = new HashMap<>();
                records.put(StringDecoder.decode(""), rewardBean.getModuleName());
                records.put(AdLogFormatter.putAndNextKey("", records, StringDecoder.decode(""), ""),
                        StringDecoder.decode(((RewardDialog) listener).closeOnFinish ? "" : ""));
                records.put(StringDecoder.decode(""), entry);
                records.put(StringDecoder.decode(""), rewardBean.getRecommendModuleName());
                EventReporter.getInstance(context).reportMap(StringDecoder.decode(""), records);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int i = v.getId();
        // Continue dismisses without finishing the activity or reporting the recommend protocol,
        // unlike closeAndTrack.
        if (i == R.id.continue_btn) {
            if (listener != null) {
                ((RewardDialog) listener).dismiss();

                if (rewardBean != null) {
                    Map<String, String> records = new HashMap<>();
                    records.put(StringDecoder.decode(""), rewardBean.getModuleName());
                    String key = AdLogFormatter.putAndNextKey("", records, StringDecoder.decode(""), "");
                    records.put(AdLogFormatter.putAndNextKey(((RewardDialog) listener).closeOnFinish ? "" : "", records,
                            key, ""), StringDecoder.decode(""));
                    EventReporter.getInstance(v.getContext()).reportMap(StringDecoder.decode(""), records);
                }

            }
        } else if (i == R.id.earn_more_btn) {
            // Earn-more and banner share closeAndTrack and differ only in the entry value that is
            // reported.
            closeAndTrack(v.getContext(), StringDecoder.decode(""));
        } else if (i == R.id.banner) {
            closeAndTrack(v.getContext(), StringDecoder.decode(""));
        } else if (i == R.id.close_btn) {
            // Closing only dismisses; no event map is reported.
            if (listener != null) {
                ((RewardDialog) listener).dismiss();
            }
        }
        // Runs for every click, including ids that none of the branches match.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
