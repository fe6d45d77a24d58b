// Stand-in for com.baidu.mobads.sdk.api.CpuLpFontSize (Baidu content SDK, not served): font size of the landing page.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    SMALL,
    REGULAR,
    LARGE
}
