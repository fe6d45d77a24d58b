/*
 * Holds the state of a prize wheel: its title, the counts of remaining and used spins, the
 * per-slot item list, an extra config list, rule and countdown fields, an excitation bean and the
 * wheel's ad IDs. Lombok's @Data generates the accessors, and each hand-written toString reads
 * fields through them. The three ad-ID getters shield callers from a missing AdConfig. Every class
 * here implements Serializable, so the nested item and ad classes travel with the outer bean.
 */
package com.xm.ark.support.functions.wheel.data;

import com.xm.ark.base.beans.AdModuleExcitationBean;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;
import unnamed.StringDecoder;

@Data
public class WheelDataBean implements Serializable {
    public String title;
    public int remainCount;
    public int useCount;
    public ArrayList<Configs> configs;//轮盘物品配置信息
    public ArrayList<ExtConfigs> extConfigs;//额外的配置信息
    /**
     * These private fields have no direct access from outside, so callers must use the generated
     * getters and setters.
     */
    private int bigwheelReachCount2;
    private int bigwheelCoinCount;
    private int countDownSecond;
    private int ruleType;
    private boolean cpFlag;
    private String ruleDetails;
    private AdModuleExcitationBean excitation;
    private String turntableExtToast;//大转盘额外抽奖提示词
    private AdConfig adIds;//转盘使用的广告

    /**
     * Yields "" only when adIds itself is null. If adIds exists but its resultFlowAdId was never
     * set, the null passes through, so callers still need a null check. The two getters below
     * follow the same rule.
     */
    public String getResultFlowAdId() {
        return adIds != null ? adIds.resultFlowAdId : "";
    }
    public String getGiftAdId() {
        return adIds != null ? adIds.giftAdId : "";
    }
    public String getDoubleRewardId() {
        return adIds != null ? adIds.doubleRewardId : "";
    }

    @Override
    public String toString() {
        // Joins decoded separator strings with each field in declaration order. The two lists
        // print through ArrayList.toString, which calls each element's toString below. Null
        // references print as "null" through string concatenation rather than throwing.
        return StringDecoder.decode("") + getTitle() + StringDecoder.decode("")
                + getRemainCount() + StringDecoder.decode("") + getUseCount() + StringDecoder.decode("")
                + getConfigs() + StringDecoder.decode("") + getExtConfigs()
                + StringDecoder.decode("") + getBigwheelReachCount2()
                + StringDecoder.decode("") + getBigwheelCoinCount()
                + StringDecoder.decode("") + getCountDownSecond() + StringDecoder.decode("")
                + getRuleType() + StringDecoder.decode("") + getRuleDetails()
                + StringDecoder.decode("") + getExcitation() + StringDecoder.decode("")
                + getTurntableExtToast() + StringDecoder.decode("") + isCpFlag() + StringDecoder.decode("")
                + getAdIds() + StringDecoder.decode("");
    }

    /**
     * 转盘广告配置
     */
    @Data
    public static class AdConfig implements Serializable {
        /**
         * All three IDs stay null until assigned, and the outer bean's getters return them
         * unchanged.
         */
        public String doubleRewardId;//双倍奖励广告ID
        public String giftAdId;//礼包广告ID
        public String resultFlowAdId;//结果广告ID

        @Override
        public String toString() {
            // Same concatenation scheme as the outer toString, listing the double-reward, gift and
            // result-flow IDs in that order.
            return StringDecoder.decode("") + getDoubleRewardId()
                    + StringDecoder.decode("") + getGiftAdId() + StringDecoder.decode("")
                    + getResultFlowAdId() + StringDecoder.decode("");
        }
    }

    /**
     * 额外配置信息
     */
    @Data
    public static class ExtConfigs implements Serializable {
        public int id;
        public String prdId;
        public String title;
        public String subtitle;
        public String describe;
        public String img;
        public String imgOpen;
        /**
         * 物品位置
         */
        public int position;
        public int lessLotteryCount;
        public int rewardType;
        public String reward;
        public int status;
        public String operator;
        public long ctime;
        public long utime;
        /**
         * Private, unlike the public fields above it, so it is reached through Lombok's
         * isShowRewardAdGuide and setShowRewardAdGuide. It is false until set.
         */
        private boolean showRewardAdGuide;//是否显示观看激励视频的指引

        @Override
        public String toString() {
            // Prints every ExtConfigs field in declaration order, ending with the ad-guide flag.
            return StringDecoder.decode("") + getId() + StringDecoder.decode("")
                    + getPrdId() + StringDecoder.decode("") + getTitle() + StringDecoder.decode("")
                    + getSubtitle() + StringDecoder.decode("") + getDescribe() + StringDecoder.decode("")
                    + getImg() + StringDecoder.decode("") + getImgOpen() + StringDecoder.decode("")
                    + getPosition() + StringDecoder.decode("") + getLessLotteryCount()
                    + StringDecoder.decode("") + getRewardType() + StringDecoder.decode("") + getReward()
                    + StringDecoder.decode("") + getStatus() + StringDecoder.decode("") + getOperator()
                    + StringDecoder.decode("") + getCtime() + StringDecoder.decode("") + getUtime()
                    + StringDecoder.decode("") + isShowRewardAdGuide() + StringDecoder.decode("");
        }
    }

    /**
     * 物品配置信息
     */
    @Data
    public static class Configs implements Serializable {
        public int id;
        public String prdId;
        public String title;
        public String subtitle;
        public String describe;
        public String img;
        /**
         * 物品位置
         */
        public int position;
        /**
         * 概率
         */
        public int rate;
        public int rewardType;
        public String reward;
        /**
         * 物品状态
         */
        public int status;
        public String operator;
        public long ctime;
        public long utime;
        /**
         * Only the wheel items carry this field. ExtConfigs has no counterpart, and it instead has
         * imgOpen and lessLotteryCount.
         */
        public String coinDetailId;

        @Override
        public String toString() {
            // Same scheme as ExtConfigs.toString. It prints rate where that class prints
            // lessLotteryCount, and it ends with coinDetailId.
            return StringDecoder.decode("") + getId() + StringDecoder.decode("")
                    + getPrdId() + StringDecoder.decode("") + getTitle() + StringDecoder.decode("")
                    + getSubtitle() + StringDecoder.decode("") + getDescribe() + StringDecoder.decode("")
                    + getImg() + StringDecoder.decode("") + getPosition() + StringDecoder.decode("")
                    + getRate() + StringDecoder.decode("") + getRewardType() + StringDecoder.decode("")
                    + getReward() + StringDecoder.decode("") + getStatus() + StringDecoder.decode("")
                    + getOperator() + StringDecoder.decode("") + getCtime() + StringDecoder.decode("")
                    + getUtime() + StringDecoder.decode("") + getCoinDetailId() + StringDecoder.decode("");
        }
    }
}
