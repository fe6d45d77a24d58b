/*
 * Full-screen result dialog that cannot be cancelled and shows the claimed reward. show(String)
 * stores the reward, and onStart, run each time the dialog is shown, writes the reward and an
 * exchange line. The exchange line also shows the reward divided by 10000 when the reward is 100
 * or more. onStart also fetches the user's coin balance from the network to fill the
 * remaining-money text. The continue button dismisses the dialog.
 */
package com.xm.ark.support.functions.wheel.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.R;
import com.xm.ark.utils.StatusBarUtil;

import unnamed.LoadingDialog2;
import unnamed.StringDecoder;

/**
 * 领取红包结果
 */

public class RedpacketResultDialog extends LoadingDialog2 implements View.OnClickListener {
    public TextView rewardTextView;
    public TextView exchangeText;
    public TextView remainMoneyText;
    /**
     * Must hold a decimal integer string before onStart, because Integer.valueOf throws
     * NumberFormatException otherwise.
     */
    public String rewardValue;
    public RedpacketResultDialog(Context context) {
        super(context, R.style.SceneDialogFullScreen, R.layout.scenesdk_wheel_redpacket_result_dialog_layout);
        setCancelable(false);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rewardTextView = findViewById(R.id.reward_tv);
        exchangeText = findViewById(R.id.tv_exchange);

        // A failed font load is swallowed, leaving the default typeface.
        try {
            Typeface fontFace = Typeface.createFromAsset(getContext().getAssets(), StringDecoder.decode(""));
            rewardTextView.setTypeface(fontFace);
        } catch (Exception e) {
        }

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        StatusBarUtil.translateDialog(getWindow());

        remainMoneyText = findViewById(R.id.remain_money_tv);

        findViewById(R.id.continue_btn).setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        rewardTextView.setText(rewardValue);
        int value = Integer.valueOf(rewardValue);
        // Example: a reward of 2500 formats 2500 / 10000 = 0.25. A reward of 99 uses the fixed
        // text instead.
        if (value >= 100) {
            exchangeText.setText(String.format(StringDecoder.decode(""), (value * 1.0F / 10000)));
        } else {
            exchangeText.setText(StringDecoder.decode(""));
        }

        // Fills the balance asynchronously. On failure the text keeps its layout value.
        ModuleService.getService(IUserService.class).getUserInfoFromNet(new ICommonRequestListener<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                remainMoneyText.setText(String.format(StringDecoder.decode(""), userInfoBean.getUserCoin().getCoin()));
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.continue_btn) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public void show(String reward) {
        // Stored before super.show() because onStart reads it while the dialog is being shown.
        rewardValue = reward;
        super.show();
    }
}
