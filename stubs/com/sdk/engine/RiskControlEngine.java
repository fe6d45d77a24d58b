// Stand-in for com.sdk.engine.RiskControlEngine (the unserved risk-control SDK): init answers 0 (ok).
package com.sdk.engine;

import android.content.Context;

public class RiskControlEngine {

    public static int init(Context context, AIDParams aidParams) {
        return 0;
    }

    public static void getAID(AIDCallBack callBack) {
    }
}
