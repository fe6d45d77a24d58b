// Stand-in for com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo (GDT SDK, not served): the app facts of a download ad.
package com.qq.e.ads.nativ;

public class NativeUnifiedADAppMiitInfo {

    public String getVersionName() {
        return "";
    }

    public String getAuthorName() {
        return "";
    }

    public String getPrivacyAgreement() {
        return "";
    }

    public String getPermissionsUrl() {
        return "";
    }
}
