// Stand-in for com.huawei.hms.support.api.client.PendingResult (Huawei HMS 2.x SDK, not served): hands its result to the callback at once.
package com.huawei.hms.support.api.client;

public class PendingResult<R> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<R> callback) {
        callback.onResult(result);
    }
}
