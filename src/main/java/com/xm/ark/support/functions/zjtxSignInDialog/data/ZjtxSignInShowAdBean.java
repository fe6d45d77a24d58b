package com.xm.ark.support.functions.zjtxSignInDialog.data;

import com.xm.ark.base.beans.sign.SignInShowAdBean;

/**
 * 是否显示关闭广告
 */
public class ZjtxSignInShowAdBean extends SignInShowAdBean {
}
