/*
 * Shows the red-packet flow for a wheel slot. Instead of the plain red-packet reward, it claims
 * the reward tied to the slot index given to show(). On success it hides its own content, opens a
 * RedpacketResultDialog with the reward text, and asks WheelController to reload the wheel data.
 */
package com.xm.ark.support.functions.wheel.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.support.functions.wheel.controller.WheelController;
import com.xm.ark.support.functions.wheel.data.WheelGetReward;

import unnamed.RedPacketDismissListener;

public class ExtraRedPacketDialog extends RedPacketDialog implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    public int wheelPosition;

    public ExtraRedPacketDialog(Context context) {
        super(context);

    }

    @Override
    public void requestOpenReward() {
        // wheelPosition must already be set by show(int, int, SceneAdRequest); with the field
        // default of 0 the claim goes to slot 0.
        WheelController.getIns(getContext()).requestWheelGetReward(wheelPosition, new ICommonRequestListener<WheelGetReward>() {
            @Override
            public void onFail(String message) {
                ToastUtils.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(WheelGetReward reward) {
                getContentView().setVisibility(View.GONE);
                RedpacketResultDialog resultDialog = new RedpacketResultDialog(activity);
                resultDialog.setOnDismissListener(new RedPacketDismissListener(ExtraRedPacketDialog.this));
                resultDialog.show(reward.getReward());
                // The reload runs after the result dialog opens, so the wheel's state shows the
                // reward just claimed.
                WheelController.getIns(getContext()).requestWheelData();
            }
        });
    }

    public void show(final int rewardGold, int position, SceneAdRequest adRequest) {
        // The position is stored before super.show(), because the claim runs later from the ad's
        // onRewardFinish callback and reads this field then.
        wheelPosition = position;
        super.show(rewardGold, adRequest);
    }
}
