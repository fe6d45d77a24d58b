/*
 * Holds one login result as plain fields that fastjson fills by name, with Lombok's @Data
 * supplying the getters and setters that the hand-written methods read. equals and hashCode both
 * cover the same twenty fields, so equal results always hash alike. canEqual lets a subclass
 * refuse equality with this class. @Keep stops Android shrinking from stripping the class.
 */
package com.xm.ark.base.beans.wx;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Data;
import unnamed.StringDecoder;

/**
 * @description 微信登录返回对象
 */
@Keep
@Data
public class WxUserLoginResult {
    /**
     * No field has an initialiser, so any key absent from the parsed JSON leaves its field at the
     * Java default of 0, false or null.
     */
    private long ctime;
    private boolean bindWeixinFlag;
    private String userId;
    private String weixinName;
    private String headImgUrl;
    private String winningIdea;
    private String userName;
    private String accessToken;
    private String deviceId;
    private String prdId;
    private String phoneNumber;
    private int sex;
    private String weixinOpenId;
    private String weixinUnionId;
    private long currentTimeStamp;
    private String aliUserId;
    private boolean bindAliFlag;
    private int mustangUserNum;

    /**
     * The annotation pins the JSON key to currentIp, so renaming the Java field does not change
     * which key is read or written.
     */
    @JSONField(name = "currentIp")
    private String currentIp;

    @JSONField(name = "currentCity")
    private String currentCity;

    /**
     * Returns true for this class and any subclass; a subclass that overrides it can decline
     * equality with plain instances.
     */
    public boolean canEqual(Object o) {
        return o instanceof WxUserLoginResult;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WxUserLoginResult)) {
            return false;
        }
        WxUserLoginResult other = (WxUserLoginResult) o;
        // Asking other.canEqual(this), not the reverse, keeps equals symmetric when a subclass
        // with extra state overrides canEqual.
        if (!other.canEqual(this)) {
            return false;
        }
        // The six primitive fields are compared with == first, which is cheaper than the string
        // comparisons that follow.
        if (isBindWeixinFlag() != other.isBindWeixinFlag()) {
            return false;
        }
        if (getSex() != other.getSex()) {
            return false;
        }
        if (getCtime() != other.getCtime()) {
            return false;
        }
        if (getCurrentTimeStamp() != other.getCurrentTimeStamp()) {
            return false;
        }
        if (isBindAliFlag() != other.isBindAliFlag()) {
            return false;
        }
        if (getMustangUserNum() != other.getMustangUserNum()) {
            return false;
        }
        // The fourteen reference fields go through objectEquals, so null values never throw here.
        if (!objectEquals(getUserId(), other.getUserId())) {
            return false;
        }
        if (!objectEquals(getWeixinName(), other.getWeixinName())) {
            return false;
        }
        if (!objectEquals(getHeadImgUrl(), other.getHeadImgUrl())) {
            return false;
        }
        if (!objectEquals(getWinningIdea(), other.getWinningIdea())) {
            return false;
        }
        if (!objectEquals(getUserName(), other.getUserName())) {
            return false;
        }
        if (!objectEquals(getAccessToken(), other.getAccessToken())) {
            return false;
        }
        if (!objectEquals(getDeviceId(), other.getDeviceId())) {
            return false;
        }
        if (!objectEquals(getPrdId(), other.getPrdId())) {
            return false;
        }
        if (!objectEquals(getPhoneNumber(), other.getPhoneNumber())) {
            return false;
        }
        if (!objectEquals(getWeixinOpenId(), other.getWeixinOpenId())) {
            return false;
        }
        if (!objectEquals(getWeixinUnionId(), other.getWeixinUnionId())) {
            return false;
        }
        if (!objectEquals(getAliUserId(), other.getAliUserId())) {
            return false;
        }
        if (!objectEquals(getCurrentIp(), other.getCurrentIp())) {
            return false;
        }
        if (!objectEquals(getCurrentCity(), other.getCurrentCity())) {
            return false;
        }
        return true;
    }

    /**
     * Two nulls count as equal and null against non-null as unequal; otherwise the first value's
     * equals decides.
     */
    private static boolean objectEquals(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    @Override
    public int hashCode() {
        // Worked start: result 1, bindWeixinFlag true gives 1*59+79=138, then sex 1 gives
        // 138*59+1=8143; later steps overflow and wrap silently in int arithmetic.
        final int prime = 59;
        int result = 1;
        // Booleans add 79 or 97 rather than 1 or 0, so the two states are spread further apart.
        result = result * prime + (isBindWeixinFlag() ? 79 : 97);
        result = result * prime + getSex();
        long ctime = getCtime();
        // Folds the long into an int by xoring its high and low halves, e.g. ctime 2^32+5 becomes
        // (2^32+5)^1 = 2^32+4, which casts to 4.
        result = result * prime + (int) (ctime ^ (ctime >>> 32));
        long currentTimeStamp = getCurrentTimeStamp();
        result = result * prime + (int) (currentTimeStamp ^ (currentTimeStamp >>> 32));
        result = result * prime + (isBindAliFlag() ? 79 : 97);
        result = result * prime + getMustangUserNum();
        result = result * prime + objectHash(getUserId());
        result = result * prime + objectHash(getWeixinName());
        result = result * prime + objectHash(getHeadImgUrl());
        result = result * prime + objectHash(getWinningIdea());
        result = result * prime + objectHash(getUserName());
        result = result * prime + objectHash(getAccessToken());
        result = result * prime + objectHash(getDeviceId());
        result = result * prime + objectHash(getPrdId());
        result = result * prime + objectHash(getPhoneNumber());
        result = result * prime + objectHash(getWeixinOpenId());
        result = result * prime + objectHash(getWeixinUnionId());
        result = result * prime + objectHash(getAliUserId());
        result = result * prime + objectHash(getCurrentIp());
        result = result * prime + objectHash(getCurrentCity());
        return result;
    }

    private static int objectHash(Object value) {
        // Null adds the constant 43, matching objectEquals treating two nulls as equal, so equal
        // objects keep equal hashes.
        return value == null ? 43 : value.hashCode();
    }

    @Override
    public String toString() {
        // Reads all twenty fields through their getters in a fixed order, interleaving
        // StringDecoder.decode results between them; a null field is rendered as the text null by
        // string concatenation.
        return StringDecoder.decode("") + getUserId()
                + StringDecoder.decode("") + isBindWeixinFlag() + StringDecoder.decode("")
                + getWeixinName() + StringDecoder.decode("") + getHeadImgUrl()
                + StringDecoder.decode("") + getWinningIdea() + StringDecoder.decode("")
                + getUserName() + StringDecoder.decode("") + getAccessToken()
                + StringDecoder.decode("") + getDeviceId() + StringDecoder.decode("") + getPrdId()
                + StringDecoder.decode("") + getPhoneNumber() + StringDecoder.decode("") + getSex()
                + StringDecoder.decode("") + getCtime() + StringDecoder.decode("") + getWeixinOpenId()
                + StringDecoder.decode("") + getWeixinUnionId()
                + StringDecoder.decode("") + getCurrentTimeStamp() + StringDecoder.decode("")
                + getAliUserId() + StringDecoder.decode("") + isBindAliFlag()
                + StringDecoder.decode("") + getMustangUserNum() + StringDecoder.decode("")
                + getCurrentIp() + StringDecoder.decode("") + getCurrentCity() + StringDecoder.decode("");
    }
}
