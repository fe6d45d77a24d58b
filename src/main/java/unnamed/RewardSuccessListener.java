/*
 * Volley success listener for claiming the wheel's extra reward: fastjson parses the JSON body
 * into WheelGetReward, and NetRequestNotify.success delivers it to the stored listener.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequestNotify;
import com.xm.ark.support.functions.wheel.data.WheelGetReward;

import org.json.JSONObject;

/**
 * 领取转盘额外奖励成功：解析结果交给回调
 */
public final class RewardSuccessListener implements Response.Listener<JSONObject> {
    public final ICommonRequestListener<WheelGetReward> listener;

    public RewardSuccessListener(ICommonRequestListener<WheelGetReward> listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(JSONObject response) {
        // The body is turned into text first because fastjson's parseObject reads strings.
        NetRequestNotify.success(listener, JSON.parseObject(response.toString(), WheelGetReward.class));
    }
}
