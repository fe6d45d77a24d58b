/*
 * Full-screen dialog shown when a user leaves a daily reward module. showWithBean stores the
 * module bean and shows the dialog, and onCreate fills the title, play-time text, total reward,
 * progress bar and remaining count from that bean. Each button dismisses it, and giving up also
 * finishes the host activity. Every handled click reports an exit event with the module name, the
 * pressed button and the total award count minus the usable count.
 */
package com.xm.ark.adcore.base.views;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.utils.StatusBarUtil;

import java.util.HashMap;

import unnamed.EventReporter;
import unnamed.LoadingDialog2;
import unnamed.RewardUnitUtils;
import unnamed.StringDecoder;

public class DayRewardExitTipDialog extends LoadingDialog2 implements View.OnClickListener {
    public Activity activity;
    public AdModuleExcitationBean moduleBean;

    public DayRewardExitTipDialog(Activity activity) {
        super(activity, R.layout.scenesdk_day_reward_exit_tip_dialog);
        this.activity = activity;
    }

    /**
     * Reports nothing when no bean is set; the third value is total minus usable award count, e.g.
     * 10 total and 3 usable gives 7.
     */
    public final void trackExit(String clickBtn) {
        if (moduleBean != null) {
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put(StringDecoder.decode(""), moduleBean.getModuleName());
            paramsMap.put(StringDecoder.decode(""), clickBtn);
            paramsMap.put(StringDecoder.decode(""), moduleBean.getTotalAwardCount() - moduleBean.getUsableAwardCount());
            EventReporter.getInstance(getContext()).reportMap(StringDecoder.decode(""), paramsMap);
        }
    }

    /**
     * The bean must be stored before show, since onCreate reads it when the dialog is first
     * created.
     */
    public void showWithBean(AdModuleExcitationBean moduleBean) {
        this.moduleBean = moduleBean;
        super.show();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int viewId = v.getId();
        // Give-up dismisses and finishes the activity before reporting; close and continue only
        // dismiss.
        if (viewId == R.id.give_up_btn) {
            dismiss();
            if (activity != null) {
                activity.finish();
            }
            trackExit(StringDecoder.decode(""));
        } else if (viewId == R.id.close_btn || viewId == R.id.continue_play_btn) {
            dismiss();
            trackExit(StringDecoder.decode(""));
        }
        // Runs for every click, including ids not handled above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Stretches the window to the full screen before the status bar treatment and
        // setAttributes apply it.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        StatusBarUtil.translateDialog(window);
        window.setAttributes(attributes);
        TextView titleTv = findViewById(R.id.title);
        TextView playTimeTv = findViewById(R.id.play_time_tv);
        TextView totalRewardTV = findViewById(R.id.total_reward);
        DayRewardProgressBar progressBar = findViewById(R.id.progress_bar);
        TextView remainTimeTV = findViewById(R.id.remaing_time_tv);
        View giveUpBtn = findViewById(R.id.give_up_btn);
        View continuePlayBtn = findViewById(R.id.continue_play_btn);
        View closeBtn = findViewById(R.id.close_btn);
        giveUpBtn.setOnClickListener(this);
        continuePlayBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        // Without a bean the views keep their layout defaults.
        if (moduleBean != null) {
            titleTv.setText(String.format(StringDecoder.decode(""), moduleBean.getModuleName()));
            playTimeTv.setText(String.format(StringDecoder.decode(""), moduleBean.getModuleAction(), moduleBean.getTotalAwardCount(), RewardUnitUtils.getRewardUnit()));
            totalRewardTV.setText(String.valueOf(moduleBean.getTotalAward()));
            progressBar.updateProgress(moduleBean.getTotalAward(), moduleBean.getTodayAward());
            remainTimeTV.setText(String.format(StringDecoder.decode(""), moduleBean.getUsableAwardCount()));
        }
    }
}
