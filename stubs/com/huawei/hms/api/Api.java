// Stand-in for com.huawei.hms.api.Api (Huawei HMS 2.x SDK, not served): names an API that a client asks for.
package com.huawei.hms.api;

public class Api<O> {
}
