/*
 * Shows the user's coin total, today's reward and the withdrawable balance, and starts a
 * withdrawal through WithdrawController when the withdraw button is tapped or when the screen
 * resumes after its first resume. onCreate wires the views, registers with EventBus and asks
 * IUserService for user info. Results come back as UserEvent and WithdrawEvent on the main thread;
 * they hide the progress dialog and refresh the texts through updateCoin, setTodayReward and
 * setCanWithdrawText. The coinCount field is shared state: the event handlers write it, and
 * onClick and updateCoin compare it with a threshold of 10000.
 */
package com.xm.ark.support.functions.withdraw;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.common.account.CoinBean;
import com.xm.ark.base.common.account.UserEvent;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.common.events.WithdrawEvent;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.withdraw.controller.WithdrawController;
import com.xm.ark.support.functions.withdraw.data.WithdrawBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdSdkCore;
import unnamed.RewardUnitUtils;
import unnamed.StringDecoder;

public class WithdrawActivity extends BaseActivity implements View.OnClickListener {
    static {
        StringDecoder.decode("");
    }

    public TextView canWithdrawTv;
    public TextView todayRewardTv;
    public TextView totalCoinTv;
    /**
     * Set by onClick from the login state, and by onResume when it starts a withdrawal; while
     * true, onResume does not start another request. In this class only a tap with an empty user
     * identify sets it back to false.
     */
    public boolean withdrawInProgress;
    /**
     * Latest coin count taken from a UserEvent or WithdrawEvent. It starts at 0, so a logged-in
     * tap shows the threshold toast until data arrives.
     */
    public int coinCount;
    public View withdrawButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sceneadsdk_activity_withdraw);
        RewardUnitUtils.replaceRewardUnit((TextView) findViewById(R.id.withdraw_dialog_my_coin_title));
        findViewById(R.id.sceneadsdk_withdraw_dialog_close_btn).setOnClickListener(this);
        withdrawButton = findViewById(R.id.sceneadasdk_withdraw_dialog_withdraw_btn);
        withdrawButton.setOnClickListener(this);

        Typeface iconFont = Typeface.createFromAsset(getApplicationContext().getAssets(), StringDecoder.decode(""));
        totalCoinTv = findViewById(R.id.sceneadsdk_withdraw_total_coin_tv);
        totalCoinTv.setTypeface(iconFont);

        todayRewardTv = findViewById(R.id.sceneadsdk_withdraw_today_reward_tv);
        // Shows a count of 0 until the user info arrives.
        setTodayReward(0);

        canWithdrawTv = findViewById(R.id.sceneadsdk_withdraw_dialog_can_withdraw_tv);
        canWithdrawTv.setTypeface(iconFont);
        setCanWithdrawText(StringDecoder.decode(""));
        // Registered before the user-info request below so the event carrying its result has a
        // subscriber.
        EventBus.getDefault().register(this);
        // Stays up until a UserEvent with what 2 or 3 calls hideDialog.
        showDialog();
        // The callback is null; the result reaches this activity only as a UserEvent through
        // EventBus.
        ModuleService.getService(IUserService.class).getUserInfoFromNet(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public final void setTodayReward(int todayReward) {
        if (todayRewardTv != null) {
            String totalRewardText = getApplicationContext().getResources().getString(R.string.sceneadsdk_withdraw_total_reward_text);
            if (!TextUtils.isEmpty(totalRewardText)) {
                // Swaps the reward-unit placeholder for the current unit before formatting. For
                // example, a count of 35 is then written where the format specifier sits. An empty
                // string is left as is.
                totalRewardText = totalRewardText.replaceAll(RewardUnitUtils.REWARD_PLACEHOLDER, RewardUnitUtils.getRewardUnit());
            }
            todayRewardTv.setText(String.format(totalRewardText, todayReward));
        }
    }

    public final void setCanWithdrawText(String canWithdrawText) {
        if (canWithdrawTv != null) {
            String canWithdrawText2 = String.format(getApplicationContext().getResources().getString(R.string.sceneadsdk_withdraw_dialog_can_withdraw_text), canWithdrawText);
            SpannableString spannableString = new SpannableString(canWithdrawText2);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(24, true);
            // Enlarges only the first character to 24; the true flag makes the size
            // device-independent pixels.
            spannableString.setSpan(sizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            canWithdrawTv.setText(spannableString);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 and 0 drops the closing animation.
        overridePendingTransition(0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(UserEvent event) {
        if (event != null) {
            // Skips UI work once the activity reports itself destroyed.
            if (isDestory()) {
                return;
            }
            // What 2 carries a UserInfoBean and refreshes the screen; what 3 only closes the
            // dialog; other codes are ignored and leave the dialog showing.
            switch (event.getWhat()) {
                case 2:
                    hideDialog();
                    UserInfoBean userInfoBean = (UserInfoBean) event.getData();
                    if (userInfoBean != null) {
                        CoinBean userCoin = userInfoBean.getUserCoin();
                        if (userCoin != null) {
                            // The field is set before updateCoin because updateCoin picks the
                            // button background from the field, not from its argument.
                            coinCount = userCoin.getCoin();
                            updateCoin(coinCount);
                            setTodayReward(userCoin.getTodayCoin());
                        }
                        // The balance is refreshed even when the coin data is null.
                        setCanWithdrawText(String.valueOf(userInfoBean.getBalance()));
                    }
                    break;
                case 3:
                    hideDialog();
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(WithdrawEvent event) {
        if (event != null) {
            if (isDestory()) {
                return;
            }
            // Cast before the switch; data may be null, and the what 2 branch checks this.
            WithdrawBean data = (WithdrawBean)event.getData();
            switch (event.getWhat()) {
                case 2:
                    hideDialog();
                    if (data != null) {
                        // The remaining coins replace the count, so the button background follows
                        // the new total.
                        coinCount = data.getRemainderCoin();
                        updateCoin(coinCount);
                        setCanWithdrawText(String.valueOf(data.getExtractableMoney()));
                    }
                    break;
                case 3:
                    hideDialog();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Makes onResume skip its first call, the one that follows onCreate, so automatic withdrawals
     * start only on later resumes.
     */
    public boolean firstResume = true;

    @Override
    public void onResume() {
        super.onResume();
        if (!firstResume) {
            // Unlike onClick, this path does not check the 10000-coin threshold before calling
            // withdraw.
            if (!TextUtils.isEmpty(AdSdkCore.sceneAdParams.getUserIdentify())) {
                if (!withdrawInProgress) {
                    withdrawInProgress = true;
                    showDialog();
                    WithdrawController.getIns(this).withdraw();
                }
            }
        }
        firstResume = false;
    }

    public final void updateCoin(int coinCount) {
        if (totalCoinTv != null) {
            totalCoinTv.setText(String.valueOf(coinCount));
        }
        if (withdrawButton != null) {
            // Compares the field, which callers set to the same value first. For example, 9999
            // gives the disabled background and 10000 gives the active one.
            if (this.coinCount >= 10000) {
                withdrawButton.setBackgroundResource(R.drawable.sceneadsdk_winning_dialog_double_reward_btn_bg);
            } else {
                withdrawButton.setBackgroundResource(R.drawable.sceneadsdk_withdraw_dialog_disable);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.sceneadsdk_withdraw_dialog_close_btn) {
            finish();
        } else if (id == R.id.sceneadasdk_withdraw_dialog_withdraw_btn) {
            // The login state is recomputed on each tap. A non-empty user identify sets the flag;
            // an empty one clears it and sends the tap to the login handler instead.
            withdrawInProgress = !TextUtils.isEmpty(AdSdkCore.sceneAdParams.getUserIdentify());
            if (withdrawInProgress) {
                if (coinCount >= 10000) {
                    showDialog();
                    WithdrawController.getIns(this).withdraw();
                } else {
                    // The toast message is filled with the reward unit and the 10000 threshold.
                    ToastUtils.makeText(this, String.format(StringDecoder.decode(""), RewardUnitUtils.getRewardUnit(), 10000), 0).show();
                }
            } else {
                // Checks SDK initialisation before the login handler is taken from sceneAdParams.
                AdSdkCore.checkSdkInited();
                AdSdkCore.sceneAdParams.getGotoLoginHandler().onComplete();
            }
        }
        // Reports every click, the close button included.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
