package com.xm.ark.support.functions.zjtxSignInDialog.data;

import com.xm.ark.base.beans.sign.SignInDialogBean;

/**
 * 签到弹窗的数据，与普通签到弹窗相同
 */
public class ZjtxSignInDialogBean extends SignInDialogBean {
}
