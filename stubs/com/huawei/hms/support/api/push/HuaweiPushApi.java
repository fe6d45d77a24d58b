// Stand-in for com.huawei.hms.support.api.push.HuaweiPushApi (Huawei HMS 2.x SDK, not served): no HMS here, so no token is issued.
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;

public class HuaweiPushApi {

    public void enableReceiveNormalMsg(HuaweiApiClient client, boolean enable) {
    }

    /** No HMS: the result carries no token. */
    public PendingResult<TokenResult> getToken(HuaweiApiClient client) {
        return new PendingResult<>(new TokenResult(null));
    }
}
