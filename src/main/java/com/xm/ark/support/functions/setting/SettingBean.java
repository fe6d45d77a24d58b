/*
 * Carries nine visibility flags for the settings screen, each defaulting to true and changed
 * through its setter. It is Serializable with a fixed serialVersionUID so it can travel as an
 * intent extra. equals compares all nine flags after a canEqual check, hashCode folds them with
 * one multiplier so equal beans hash alike, and toString joins them between decoded labels.
 */
package com.xm.ark.support.functions.setting;

import java.io.Serializable;

import unnamed.StringDecoder;

public class SettingBean implements Serializable {

    /**
     * 隐私政策
     */
    private boolean showPrivacy = true;
    /**
     * 用户协议
     */
    private boolean showUserTerm = true;
    /**
     * 第三方sdk列表
     */
    private boolean showSDKList = true;
    /**
     * 权限设置
     */
    private boolean showPermission = true;
    /**
     * 解除协议
     */
    private boolean showRollback = true;
    /**
     * 意见反馈
     */
    private boolean showFeedback = true;
    /**
     * 注销账号
     */
    private boolean showLogoutAccount = true;
    /**
     * 推送消息
     */
    private boolean showPushMessage = true;
    /**
     * 收集的用户信息
     */
    private boolean userDataList = true;


    /**
     * Fixed version id keeps serialized beans readable across builds while the field set stays
     * compatible; change it if fields change incompatibly.
     */
    private static final long serialVersionUID = 4914992543847823467L;

    /**
     * A subclass can override this to refuse equality with a plain SettingBean.
     */
    public boolean canEqual(Object other) {
        return other instanceof SettingBean;
    }


    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SettingBean)) return false;
        SettingBean other = (SettingBean) o;
        // Asking the other object lets a subclass that overrides canEqual reject this instance,
        // keeping equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        if (this.isShowPrivacy() != other.isShowPrivacy()) return false;
        if (this.isShowUserTerm() != other.isShowUserTerm()) return false;
        if (this.isShowSDKList() != other.isShowSDKList()) return false;
        if (this.isShowPermission() != other.isShowPermission()) return false;
        if (this.isShowRollback() != other.isShowRollback()) return false;
        if (this.isShowFeedback() != other.isShowFeedback()) return false;
        if (this.isShowLogoutAccount() != other.isShowLogoutAccount()) return false;
        if (this.isShowPushMessage() != other.isShowPushMessage()) return false;
        if (this.isUserDataList() != other.isUserDataList()) return false;
        return true;
    }


    /**
     * Starts at 1 and, for each flag, multiplies by 59 then adds 79 for true or 97 for false; with
     * only the first flag, 1*59+79 = 138 when true and 1*59+97 = 156 when false. Nine steps
     * overflow int, and the wrap-around is harmless for a hash value.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        result = result * PRIME + (this.isShowPrivacy() ? 79 : 97);
        result = result * PRIME + (this.isShowUserTerm() ? 79 : 97);
        result = result * PRIME + (this.isShowSDKList() ? 79 : 97);
        result = result * PRIME + (this.isShowPermission() ? 79 : 97);
        result = result * PRIME + (this.isShowRollback() ? 79 : 97);
        result = result * PRIME + (this.isShowFeedback() ? 79 : 97);
        result = result * PRIME + (this.isShowLogoutAccount() ? 79 : 97);
        result = result * PRIME + (this.isShowPushMessage() ? 79 : 97);
        result = result * PRIME + (this.isUserDataList() ? 79 : 97);
        return result;
    }

    /**
     * Output follows field order, each decoded label coming before its flag value.
     */
    public String toString() {
        return StringDecoder.decode("") + this.isShowPrivacy() + StringDecoder.decode("")
                + this.isShowUserTerm() + StringDecoder.decode("") + this.isShowSDKList() + StringDecoder.decode("") + this.isShowPermission() + StringDecoder.decode("")
                + this.isShowRollback() + StringDecoder.decode("")
                + this.isShowFeedback() + StringDecoder.decode("")
                + this.isShowLogoutAccount() + StringDecoder.decode("") + this.isShowPushMessage() + StringDecoder.decode("") + this.isUserDataList() + StringDecoder.decode("");
    }

    public boolean isShowPrivacy() {
        return this.showPrivacy;
    }

    public boolean isShowUserTerm() {
        return this.showUserTerm;
    }

    public boolean isShowSDKList() {
        return this.showSDKList;
    }

    public boolean isShowPermission() {
        return this.showPermission;
    }

    public boolean isShowRollback() {
        return this.showRollback;
    }

    public boolean isShowFeedback() {
        return this.showFeedback;
    }

    public boolean isShowLogoutAccount() {
        return this.showLogoutAccount;
    }

    public boolean isShowPushMessage() {
        return this.showPushMessage;
    }

    /**
     * Though lacking the show prefix, this flag drives the visibility of userDataPanel like the
     * others.
     */
    public boolean isUserDataList() {
        return this.userDataList;
    }

    /**
     * Setters only store the flag; SettingActivity reads the flags once, in onCreate.
     */
    public void setShowPrivacy(boolean showPrivacy) {
        this.showPrivacy = showPrivacy;
    }

    public void setShowUserTerm(boolean showUserTerm) {
        this.showUserTerm = showUserTerm;
    }

    public void setShowSDKList(boolean showSDKList) {
        this.showSDKList = showSDKList;
    }

    public void setShowPermission(boolean showPermission) {
        this.showPermission = showPermission;
    }

    public void setShowRollback(boolean showRollback) {
        this.showRollback = showRollback;
    }

    public void setShowFeedback(boolean showFeedback) {
        this.showFeedback = showFeedback;
    }

    public void setShowLogoutAccount(boolean showLogoutAccount) {
        this.showLogoutAccount = showLogoutAccount;
    }

    public void setShowPushMessage(boolean showPushMessage) {
        this.showPushMessage = showPushMessage;
    }

    public void setUserDataList(boolean userDataList) {
        this.userDataList = userDataList;
    }
}
