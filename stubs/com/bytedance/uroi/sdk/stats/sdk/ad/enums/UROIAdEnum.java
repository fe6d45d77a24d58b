// Stand-in for the Pangle UROI revenue-statistics SDK's enums (com.bytedance.uroi, not served by Maven Central).
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public final class UROIAdEnum {

    public enum Operate {
        ad_request, ad_fill, ad_show, ad_click
    }

    public enum ADN {
        bytedance_pangle, gdt, baidu, other
    }

    public enum UnionType {
        unknown_price, waterfall_target
    }
}
