// Stand-in for com.huawei.hms.support.api.client.ResultCallback (Huawei HMS 2.x SDK, not served): hears an API call's result.
package com.huawei.hms.support.api.client;

public interface ResultCallback<R> {
    void onResult(R result);
}
