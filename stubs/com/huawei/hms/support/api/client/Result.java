// Stand-in for com.huawei.hms.support.api.client.Result (Huawei HMS 2.x SDK, not served): the base of an API call's result.
package com.huawei.hms.support.api.client;

public class Result {
}
