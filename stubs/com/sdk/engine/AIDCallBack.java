// Stand-in for com.sdk.engine.AIDCallBack (the unserved risk-control SDK): told the AID and its result code.
package com.sdk.engine;

public interface AIDCallBack {

    void onFinish(String aid, int result);
}
