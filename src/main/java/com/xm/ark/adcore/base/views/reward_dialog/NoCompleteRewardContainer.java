/*
 * Fills a reward dialog panel from an AdModuleExcitationBean and handles its two buttons. The
 * constructor looks up the text views, the progress bar and both buttons through findView and
 * registers this object as the click listener for both buttons. bindData keeps the bean and writes
 * its figures into those views. onClick later reads the kept bean, so the continue-button event is
 * sent only after a non-null bean has been bound. Both buttons close the dialog by casting the
 * listener to RewardDialog.
 */
package com.xm.ark.adcore.base.views.reward_dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.base.views.DayRewardProgressBar;
import com.xm.ark.base.beans.AdModuleExcitationBean;

import java.util.HashMap;
import java.util.Locale;

import unnamed.AdLogFormatter;
import unnamed.EventReporter;
import unnamed.ExcitationViewHolder;
import unnamed.RewardDialog;
import unnamed.RewardDialogListener;
import unnamed.RewardUnitUtils;
import unnamed.StringDecoder;

/**
 * 没有完成奖励
 */
public class NoCompleteRewardContainer extends ExcitationViewHolder implements View.OnClickListener {

    /**
     * Set by bindData and read by onClick for the module name. It stays null until bindData runs.
     */
    public AdModuleExcitationBean excitationBean;

    public TextView playTimeView;
    public DayRewardProgressBar rewardProgressBar;
    public final TextView remainingTimeView;
    public final TextView totalCoinView;
    public final TextView titleView;

    public NoCompleteRewardContainer(Context context, ViewGroup extendContainer, RewardDialogListener listener) {
        super(context, null, listener);
        playTimeView = (TextView) findView(R.id.play_time_tv);
        rewardProgressBar = (DayRewardProgressBar) findView(R.id.reward_progress);
        remainingTimeView = (TextView) findView(R.id.remaing_time_tv);
        totalCoinView = (TextView) findView(R.id.total_coin_tv);
        titleView = (TextView) findView(R.id.title);
        // Both buttons share this object as listener, and onClick tells them apart by view id.
        findView(R.id.continue_play_btn).setOnClickListener(this);
        findView(R.id.close_btn).setOnClickListener(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.scenesdk_day_reward_no_complete_layout;
    }

    @Override
    public void bindData(AdModuleExcitationBean excitationBean) {
        // Stored before the null check, so a null argument also clears any bean bound earlier.
        // After that, a continue click only dismisses the dialog and sends no event.
        this.excitationBean = excitationBean;
        if (excitationBean == null) {
            return;
        }


        // Each optional view is checked for null before it is written. The text comes from
        // String.format with the Chinese locale and is then parsed by Html.fromHtml. The arguments
        // go in this order: module action, total award count, total award, then the unit from
        // RewardUnitUtils.
        if (playTimeView != null) {
            playTimeView.setText(Html.fromHtml(String.format(Locale.CHINESE, StringDecoder.decode(""
                            ),
                    excitationBean.getModuleAction(), excitationBean.getTotalAwardCount(),
                    excitationBean.getTotalAward(), RewardUnitUtils.getRewardUnit())));
        }
        if (remainingTimeView != null) {
            remainingTimeView.setText(Html.fromHtml(String.format(Locale.CHINESE, StringDecoder.decode(""
                    ), excitationBean.getUsableAwardCount())));
        }
        if (totalCoinView != null) {
            // Unlike the two texts above, this one is not passed through Html.fromHtml and uses
            // the default locale. The unit comes before the user's coin in the argument order.
            totalCoinView.setText(String.format(StringDecoder.decode(""), RewardUnitUtils.getRewardUnit()
                    , excitationBean.getUserCoin()));
        }
        if (rewardProgressBar != null) {
            // The bar is driven by the total award and today's award. How they become a fraction
            // is left to DayRewardProgressBar.
            rewardProgressBar.updateProgress(excitationBean.getTotalAward(), excitationBean.getTodayAward());
        }
        // The title is formatted from the module name alone.
        titleView.setText(String.format(StringDecoder.decode(""), excitationBean.getModuleName()));
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Continue dismisses the dialog first and then reports a click event, but only when a bean
        // is bound.
        if (id == R.id.continue_play_btn) {
            if (listener != null) {
                ((RewardDialog) listener).dismiss();
            }
            if (excitationBean != null) {
                HashMap<String, Object> maps = new HashMap<>();
                maps.put(StringDecoder.decode(""), excitationBean.getModuleName());
                // The key for this entry is whatever the nested AdLogFormatter.putAndDecode calls
                // return, and those calls are also given maps.
                maps.put(AdLogFormatter.putAndDecode("", maps,
                        AdLogFormatter.putAndDecode("", maps, StringDecoder.decode(""),
                        ""), ""), StringDecoder.decode(""));
                EventReporter.getInstance(v.getContext()).reportMap(StringDecoder.decode(""), maps);
            }
        } else if (id == R.id.close_btn) {
            if (listener != null) {
                ((RewardDialog) listener).dismiss();
            }
        }
        // Runs for every click, including ids that match neither button, after the dialog has been
        // handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
