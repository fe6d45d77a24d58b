/*
 * Drives the wheel screen through events. It asks WheelController for wheel data and, on a tap,
 * for a draw, and takes the replies as WheelEvent on the main thread. A draw result is matched to
 * a slot by position and the wheel spins there. When the wheel reports it has stopped, the
 * fragment opens a red packet dialog with the parsed reward and reloads the data. isRunning blocks
 * new taps; events set and clear it, and a stop or an unmatched result clears it.
 */
package com.xm.ark.support.functions.wheel;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.BaseFragment;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.common.events.WheelEvent;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.wheel.common.IWheelStopListener;
import com.xm.ark.support.functions.wheel.controller.WheelController;
import com.xm.ark.support.functions.wheel.data.WheelDataBean;
import com.xm.ark.support.functions.wheel.data.WheelLotteyDarwBean;
import com.xm.ark.support.functions.wheel.dialog.RedPacketDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import unnamed.StringDecoder;

/**
 * 大转盘：请求转盘数据，抽奖后转到服务端抽中的格子，停下后弹出红包
 */
public class WheelFragment extends BaseFragment implements IWheelStopListener, View.OnClickListener {

    public SceneAdPath adPath;
    public Wheel wheel;
    public TextView titleText;
    public TextView remainCountText;
    public TextView ruleText;
    public View startButton;
    /**
     * Latest wheel data; null until a data event arrives, and while it is null a tap asks for it
     * again.
     */
    public WheelDataBean wheelData;
    /**
     * Latest draw result, read by lotteryIndex and later by wheelRunStop once the spin ends.
     */
    public WheelLotteyDarwBean lotteryResult;
    /**
     * While true, onClick ignores taps on the start button.
     */
    public boolean isRunning;

    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
    }

    @Override
    public int getLayoutId() {
        return R.layout.scenesdk_wheel_fragment;
    }

    @Override
    public void initView() {
        wheel = (Wheel) findViewById(R.id.wheel_view);
        titleText = (TextView) findViewById(R.id.wheel_title);
        remainCountText = (TextView) findViewById(R.id.wheel_remain_count);
        ruleText = (TextView) findViewById(R.id.wheel_rule);
        startButton = findViewById(R.id.wheel_start_btn);
        // Registers the fragment as the wheel's stop listener, so wheelRunStop runs when a spin
        // ends.
        wheel.initParams(this);
        startButton.setOnClickListener(this);
        // Checked first because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initData() {
        WheelController.getIns(getContext()).requestWheelData();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Taps are ignored while isRunning is set. Without data the tap retries loading, and with
        // a remaining count of 0 or less it shows a decoded toast. Otherwise it requests a draw.
        if (v.getId() == R.id.wheel_start_btn && !isRunning) {
            if (wheelData == null) {
                WheelController.getIns(getContext()).requestWheelData();
            } else if (wheelData.getRemainCount() <= 0) {
                ToastUtils.makeText(getContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
            } else {
                WheelController.getIns(getContext()).requestLotteryDarw();
            }
        }
        // Tracking runs for every click, including ignored ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Delivered on the main thread so views can be changed directly; events that arrive after the
     * root view is gone are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleWheelEvent(WheelEvent event) {
        if (event == null || mRootView == null) {
            return;
        }
        switch (event.getWhat()) {
            // Case 3 stores wheel data, cases 4 and 5 set and clear isRunning, and case 6 handles
            // a draw result; any other code is ignored.
            case 3:
                wheelData = (WheelDataBean) event.getData();
                showWheelData();
                break;
            case 4:
                isRunning = true;
                break;
            case 5:
                isRunning = false;
                break;
            case 6:
                lotteryResult = (WheelLotteyDarwBean) event.getData();
                // When the drawn prize matches no slot, no spin starts and isRunning is cleared so
                // the user can tap again; the remaining count is not updated in that case.
                int index = lotteryIndex();
                if (index < 0) {
                    isRunning = false;
                    return;
                }
                if (lotteryResult.getIndexResponse() != null) {
                    // The new remaining count is shown before the spin starts, so the label
                    // changes while the wheel is still turning.
                    remainCountText.setText(String.valueOf(lotteryResult.getIndexResponse().getRemainCount()));
                }
                wheel.startLottery(index);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing without data. The wheel images are replaced and redrawn only for a non-empty
     * config list, so an empty list leaves the previous slots drawn.
     */
    public final void showWheelData() {
        if (wheelData == null) {
            return;
        }
        titleText.setText(wheelData.getTitle());
        remainCountText.setText(String.valueOf(wheelData.getRemainCount()));
        ruleText.setText(wheelData.getRuleDetails());
        if (wheelData.getConfigs() != null && !wheelData.getConfigs().isEmpty()) {
            wheel.setWheelImages(wheelData.getConfigs());
            wheel.invalidate();
        }
    }

    /**
     * 抽中物品在转盘上的格子，找不到时为 -1
     */
    public final int lotteryIndex() {
        // Returns the first slot whose position equals the prize's position. With slot positions
        // 5, 2, 7, a prize at position 7 gives index 2 and a prize at position 9 gives -1.
        if (wheelData == null || wheelData.getConfigs() == null || lotteryResult == null || lotteryResult.getConfig() == null) {
            return -1;
        }
        List<WheelDataBean.Configs> configs = wheelData.getConfigs();
        for (int i = 0; i < configs.size(); i++) {
            if (configs.get(i).getPosition() == lotteryResult.getConfig().getPosition()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void wheelRunStop() {
        // Cleared first so taps work again even when the dialog is skipped below.
        isRunning = false;
        if (getActivity() == null || getActivity().isFinishing() || lotteryResult == null || lotteryResult.getConfig() == null) {
            return;
        }
        int reward;
        try {
            // The reward arrives as text; null or anything that is not a plain integer, such as
            // "10.5", becomes 0.
            reward = Integer.parseInt(lotteryResult.getConfig().getReward());
        } catch (NumberFormatException e) {
            reward = 0;
        }
        String giftAdId = wheelData != null ? wheelData.getGiftAdId() : null;
        // A gift ad is requested only when the wheel data names a non-empty ad id; otherwise the
        // dialog receives null.
        SceneAdRequest adRequest = TextUtils.isEmpty(giftAdId) ? null : new SceneAdRequest(giftAdId, adPath);
        new RedPacketDialog(getActivity()).show(reward, adRequest);
        // Wheel data is fetched again after each stop, so the count and slots are reloaded after
        // every draw.
        WheelController.getIns(getContext()).requestWheelData();
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in initView when the view goes away, before the wheel is
        // destroyed and the base class runs its own teardown.
        EventBus.getDefault().unregister(this);
        if (wheel != null) {
            wheel.destroy();
        }
        super.onDestroyView();
    }
}
