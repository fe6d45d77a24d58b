package com.xm.ark.support.functions.sign_fuli.data;

import java.io.Serializable;

/**
 * 签到信息
 */
public class SignInfoBean implements Serializable {
}
