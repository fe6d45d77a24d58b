/*
 * Asks the risk control engine for an AID through requestAid, which passes the params held at call
 * time to a new AdFinishCallback. initSdk stores the params, sets the initialized flag and makes
 * the first request. A login success or new params from onOaidReady request again, but only after
 * initSdk has run. onOaidReady stores its params even before then, so the first request made by
 * initSdk replaces them with its own.
 */
package unnamed;

import com.sdk.engine.RiskControlEngine;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.log.LogUtils;

/**
 * 风控 SDK：初始化成功后获取 AID，登录或取得 OAID 后再次获取
 */
public class RiskControlManager {
    public static final String TAG = StringDecoder.decode("");

    public SceneAdParams params;
    /**
     * Set only by initSdk and never cleared, so every later login or OAID update triggers a new
     * request.
     */
    public boolean initialized;
    /** 最近获取到的 AID */
    public String aid;
    /** 已通知给接入方的 AID 与结果码 */
    public String notifiedAid;
    public int notifiedCode;

    public void initSdk(SceneAdParams params) {
        this.params = params;
        initialized = true;
        requestAid();
    }

    public void onLoginSuccess() {
        if (initialized) {
            requestAid();
        }
    }

    public void onOaidReady(SceneAdParams params) {
        this.params = params;
        if (initialized) {
            requestAid();
        }
    }

    public void onAidReady() {
        LogUtils.logd(TAG, StringDecoder.decode("") + aid);
    }

    public final void requestAid() {
        RiskControlEngine.getAID(new AdFinishCallback(this, params));
    }
}
