/*
 * Holds the settings for one reward dialog: which buttons and ads to show, their delays and texts,
 * the reward amount and coin record, and the ad positions used before and after a doubled reward.
 * Lombok's @Data supplies the accessors, equals and hashCode, while toString and canEqual are
 * written by hand below. Implementing Serializable lets instances go through Java serialization,
 * so every field type must be serializable too.
 */
package com.xm.ark.base.beans;

import java.io.Serializable;

import lombok.Data;
import unnamed.StringDecoder;

/**
 * Lombok generates getters, setters, equals and hashCode over every field; because toString and
 * canEqual already exist in the class, Lombok keeps these and generates neither.
 */
@Data
public class GeneralWinningDialogBean implements Serializable {
    /**
     * Starts as an empty string rather than null, unlike most String fields here.
     */
    private String startFrom = "";
    private String fromTitle;
    // 关闭弹窗的方式
    private int closeType;
    // 是否是新用户
    private int newUser;
    // 是否显示双倍领取按钮
    private int isShowDoubleBtn;
    // 是否显示更多按钮
    private int isShowMoreBtn;
    // 按钮文案
    private String moreBtnText;
    // 多久之后再显示更多按钮
    private long delayDisplayMoreBtnTime;
    // 点击更多按钮后的行为
    private int moreBtnJumpType = 0;
    private int isShowAd;
    private String position;
    private String flowPosition;
    // 显示的奖励数量
    private int reward;
    // 用户金币详情ID
    private long coinDetailId;
    // 业务类型
    private int businessType;
    // 金币详情类别
    private int coinDetailType;
    /**
     * Its default comes from StringDecoder when each instance is constructed, not from a literal.
     */
    private String multiple = StringDecoder.decode("");
    private String closeDialogPosition = null;
    private String coinFrom = "";
    /**
     * The int flags here and above get getters such as getHasHideHeadImage and getIsShowAd,
     * keeping their prefixes.
     */
    private int hasHideHeadImage = 0;
    private String hasShowTitleImage = null;
    private String signDay = null;
    private SimulateClick simulateClick;
    private String rewardUnit;
    private String requestDoubleJsonString;
    private String thirdPartyDoubleBefore;
    private String thirdParthDoubleAfter;
    private int type;
    private String tips;
    private String rewardTip;
    private String windowName;
    private String showTip;
    private String closeAdTip;
    //点击双倍奖励后的广告位位置
    private String adPositionAfterDouble;
    private String doubleBtnText;
    /**
     * The only flag that defaults to on; for primitive boolean fields named with "is", Lombok
     * drops the prefix, so the accessors are isShowMultiple() and setShowMultiple().
     */
    private boolean isShowMultiple = true;
    private long delayDisplayMiddleCloseBtnTime;
    // 是否显示中部关闭弹框按钮
    private boolean isDisplayMiddleCloseBtn;

    /**
     * Lombok's equals requires the other object's canEqual to accept this one; since any subclass
     * instance passes this check, a subclass that changes equals must also override canEqual.
     */
    public boolean canEqual(Object o) {
        return o instanceof GeneralWinningDialogBean;
    }

    @Override
    public String toString() {
        // Joins every field, each preceded by a StringDecoder string; null fields print as "null",
        // and simulateClick prints through its own toString.
        return StringDecoder.decode("") + startFrom + StringDecoder.decode("") + fromTitle +
                StringDecoder.decode("") + closeType + StringDecoder.decode("") + newUser +
                StringDecoder.decode("") + isShowDoubleBtn +
                StringDecoder.decode("") + isShowMoreBtn + StringDecoder.decode("") + moreBtnText +
                StringDecoder.decode("") + delayDisplayMoreBtnTime +
                StringDecoder.decode("") + moreBtnJumpType + StringDecoder.decode("") + isShowAd +
                StringDecoder.decode("") + reward + StringDecoder.decode("") + coinDetailId +
                StringDecoder.decode("") + position + StringDecoder.decode("") + flowPosition +
                StringDecoder.decode("") + businessType + StringDecoder.decode("") + coinDetailType +
                StringDecoder.decode("") + multiple + StringDecoder.decode("") + closeDialogPosition +
                StringDecoder.decode("") + coinFrom + StringDecoder.decode("") + hasHideHeadImage +
                StringDecoder.decode("") + hasShowTitleImage +
                StringDecoder.decode("") + signDay + StringDecoder.decode("") + simulateClick +
                StringDecoder.decode("") + rewardUnit + StringDecoder.decode("") + requestDoubleJsonString +
                StringDecoder.decode("") + thirdPartyDoubleBefore + StringDecoder.decode("") + thirdParthDoubleAfter +
                StringDecoder.decode("") + type + StringDecoder.decode("") + tips + StringDecoder.decode("") + rewardTip +
                StringDecoder.decode("") + windowName + StringDecoder.decode("") + showTip +
                StringDecoder.decode("") + closeAdTip + StringDecoder.decode("") + adPositionAfterDouble +
                StringDecoder.decode("") + doubleBtnText +
                StringDecoder.decode("") + isShowMultiple + StringDecoder.decode("") + delayDisplayMiddleCloseBtnTime +
                StringDecoder.decode("") + isDisplayMiddleCloseBtn + StringDecoder.decode("");
    }

}
