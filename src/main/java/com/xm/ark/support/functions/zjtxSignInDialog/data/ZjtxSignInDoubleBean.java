package com.xm.ark.support.functions.zjtxSignInDialog.data;

import com.xm.ark.base.beans.sign.SignInDoubleBean;

/**
 * 签到翻倍请求的结果
 */
public class ZjtxSignInDoubleBean extends SignInDoubleBean {
}
