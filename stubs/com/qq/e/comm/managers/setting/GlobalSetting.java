// Stand-in for com.qq.e.comm.managers.setting.GlobalSetting (GDT SDK, not served): keeps the privacy consent flag.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {

    private static boolean agreePrivacyStrategy = true;

    public static void setAgreePrivacyStrategy(boolean agree) {
        agreePrivacyStrategy = agree;
    }
}
