// Stand-in for com.huawei.hms.support.api.push.HuaweiPush (Huawei HMS 2.x SDK, not served): the push API and its entry point.
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.Api;

public class HuaweiPush {

    public static final Api<Object> PUSH_API = new Api<>();

    public static final HuaweiPushApi HuaweiPushApi = new HuaweiPushApi();
}
