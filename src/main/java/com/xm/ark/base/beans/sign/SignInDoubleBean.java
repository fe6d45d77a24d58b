package com.xm.ark.base.beans.sign;

/**
 * 签到奖励翻倍请求的结果（翻倍后的数值由弹窗按原奖励计算）
 */
public class SignInDoubleBean {
}
