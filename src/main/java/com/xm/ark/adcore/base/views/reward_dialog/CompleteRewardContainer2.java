/*
 * Fills an alternate completion dialog with the module title and with the user's coins and today's
 * reward, or with custom text lines when the bean carries them, plus a quit-banner image. bindData
 * keeps the bean for onClick. The close button only dismisses the dialog. Tapping the image
 * reports the recommend protocol, dismisses the dialog and sends an event that includes the banner
 * image name; the activity is left running.
 */
package com.xm.ark.adcore.base.views.reward_dialog;

import android.content.Context;
import android.graphics.Color;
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

public class CompleteRewardContainer2 extends ExcitationViewHolder implements View.OnClickListener {

    public final TextView myCoinText;
    public final TextView todayRewardText;
    public final TextView titleText;
    public final ImageView recImage;
    public AdModuleExcitationBean rewardBean;

    public CompleteRewardContainer2(Context context, ViewGroup parentView, RewardDialogListener callback) {
        // Only close_btn and rec_img are wired to onClick.
        super(context, null, callback);
        titleText = (TextView) findView(R.id.title);
        myCoinText = (TextView) findView(R.id.my_coin);
        todayRewardText = (TextView) findView(R.id.today_reward);
        findView(R.id.close_btn).setOnClickListener(this);
        recImage = (ImageView) findView(R.id.rec_img);
        recImage.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.scenesdk_day_reward_complete_layout_2;
    }

    @Override
    public void bindData(AdModuleExcitationBean rewardBean) {
        if (rewardBean == null) {
            return;
        }
        this.rewardBean = rewardBean;
        titleText.setText(String.format(StringDecoder.decode(""), rewardBean.getModuleName()));
        // 自定义奖励文案
        if (TextUtils.isEmpty(this.rewardBean.getTextLine1())) {
            // An empty first custom line selects these default formatted texts; otherwise the
            // custom lines replace them.
            myCoinText.setText(String.format(StringDecoder.decode(""), RewardUnitUtils.getRewardUnit(),
                    rewardBean.getUserCoin()));
            todayRewardText.setText(String.format(StringDecoder.decode(""), rewardBean.getTotalAward(),
                    RewardUnitUtils.getRewardUnit()));
        } else {
            myCoinText.setText(this.rewardBean.getTextLine1());
            // The white colour is set only on this path and stays on the view for later binds.
            myCoinText.setTextColor(Color.WHITE);
            // An empty second line leaves todayRewardText with whatever text it already had.
            if (!TextUtils.isEmpty(this.rewardBean.getTextLine2())) {
                todayRewardText.setText(this.rewardBean.getTextLine2());
            }
            // 清除自定义参数
            this.rewardBean.setTextLine1("");
            // Both lines are cleared on the stored bean, so binding the same bean again shows the
            // default texts; the custom lines appear once.
            this.rewardBean.setTextLine2("");
        }
        // Without a URL no load starts, so recImage keeps its layout image or an earlier one.
        if (!TextUtils.isEmpty(rewardBean.getQuitBannerImgUrl())) {
            ImageLoader.getInstance().displayImage(rewardBean.getQuitBannerImgUrl(), recImage, ImageOptionUtils.getDefaultOption());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.close_btn) {
            if (listener != null) {
                ((RewardDialog) listener).dismiss();
            }
        } else if (i == R.id.rec_img) {
            String entry2 = StringDecoder.decode("");
            if (listener != null) {
                // listener is cast to RewardDialog, so it must be one; the protocol is reported
                // before dismissal.
                if (rewardBean != null && !TextUtils.isEmpty(rewardBean.getRecommendProtocol())) {
                    ((RewardDialog) listener).reportExtras(rewardBean.getRecommendProtocol());
                }
                ((RewardDialog) listener).dismiss();
                // With no bound bean, the tap just dismisses.
                if (rewardBean != null) {
                    Map<String, String> records = new HashMap<>();
                    records.put(StringDecoder.decode(""), rewardBean.getModuleName());
                    records.put(AdLogFormatter.putAndNextKey("", records, StringDecoder.decode(""), ""),
                            StringDecoder.decode(((RewardDialog) listener).closeOnFinish ? "" : ""));
                    records.put(StringDecoder.decode(""), entry2);
                    records.put(StringDecoder.decode(""), rewardBean.getRecommendModuleName());
                    // Adds the quit-banner image name, a field that the other completion
                    // container's report does not carry.
                    records.put(StringDecoder.decode(""), rewardBean.getQuitBannerImgName());
                    EventReporter.getInstance(v.getContext()).reportMap(StringDecoder.decode(""), records);
                }
            }

        }
        // Runs after every click, matched or not.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
