/*
 * A single int flag that stays 0 until it is set.
 */
package com.xm.ark.base.beans.sign;

/**
 * 签到弹窗关闭时是否显示广告：isShow 为 1 时显示
 */
public class SignInShowAdBean {

    private int isShow;

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }
}
