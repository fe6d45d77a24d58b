/*
 * Holds SDK configuration as a Serializable bean of plain fields, each with a getter and a setter.
 * SdkConfigService reads it through CityConfigManager. Fields start at Java's zero, false or null,
 * except autoWheelDefaultOn and showAutoWheel, which start true. getCachePositionList is the only
 * method that derives a value: it splits the cachePositions string into a list of non-empty
 * entries.
 */
package com.xm.ark.adcore.config.data;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

public class ConfigBean implements Serializable {

    /**
     * The only long field; it is read through getCusVideoCountdownTime.
     */
    private long cusVideoCountdownTime;

    /**
     * requestConfigIfNone in SdkConfigService passes this flag to its caller as the Boolean
     * success result.
     */
    private boolean errorCollection;

    private boolean showButton;
    private String floatingDraw;
    private String floatingDrawMsg;
    private boolean turnTablePopNewStyle;
    private String turnTablePop;
    private int popAdInterval;
    private int turnTableStart;
    private int turnTableSpace;
    private int turnTablePopInterval;

    /**
     * These two counts back getAdShowTimes and getAdClickTimes in SdkConfigService. There, -1
     * stands for a missing bean, so 0 here is an actual value.
     */
    private int adShowCount;
    private int adClickCount;

    private int downloadRateNumber;

    /**
     * This and lockScreenArticle are the two values that SdkConfigService.requestConfig hands to
     * its callback. The style is also logged.
     */
    private int lockScreenStyle;

    private int lockScreenArticle;

    private int lockScreenNumber;

    private int lockScreenInterval;

    private int lockScreenProtect;

    private boolean openLockScreen;
    private boolean showAdMarqueeView;

    /**
     * Raw separated string that getCachePositionList turns into a list.
     */
    private String cachePositions;

    private boolean adCanSlide;
    private boolean adEject;

    private int popAdUserTotalCoin;

    /**
     * Starts true, unlike the other booleans, so a bean built through its constructor has it on
     * until setAutoWheelDefaultOn changes it.
     */
    private boolean autoWheelDefaultOn = true;

    /**
     * Also starts true, with the same effect for setShowAutoWheel.
     */
    private boolean showAutoWheel = true;

    private int idiomPopInterval;

    private boolean idiomPopNewStyle;

    private boolean idiomAnimation;



    public boolean isErrorCollection() {
        return errorCollection;
    }


    public boolean isShowButton() {
        return showButton;
    }

    public String getFloatingDraw() {
        return floatingDraw;
    }

    public String getFloatingDrawMsg() {
        return floatingDrawMsg;
    }


    public int getAdShowCount() {
        return adShowCount;
    }

    public int getAdClickCount() {
        return adClickCount;
    }

    public int getDownloadRateNumber() {
        return downloadRateNumber;
    }

    public int getLockScreenStyle() {
        return lockScreenStyle;
    }

    public int getLockScreenArticle() {
        return lockScreenArticle;
    }

    public int getLockScreenNumber() {
        return lockScreenNumber;
    }

    public int getLockScreenInterval() {
        return lockScreenInterval;
    }

    public int getLockScreenProtect() {
        return lockScreenProtect;
    }

    public boolean isOpenLockScreen() {
        return openLockScreen;
    }

    public boolean isShowAdMarqueeView() {
        return showAdMarqueeView;
    }

    /**
     * 按分隔符拆分 cachePositions，跳过空项；cachePositions 为 null 时返回 null
     */
    public List<String> getCachePositionList() {
        // A null input gives null rather than an empty list, so callers must check for it. An
        // empty string gives an empty list, because split returns one empty item and that item is
        // skipped.
        if (cachePositions != null) {
            // String.split treats the decoded separator as a regular expression and drops trailing
            // empty strings. The isEmpty check removes the leading and inner empty ones. For a
            // separator S, the input "aSSbS" splits to a, empty, b, and the result is a and b.
            String[] positions = cachePositions.split(StringDecoder.decode("bU0="));
            List<String> output = new ArrayList<>();
            for (String item : positions) {
                if (!TextUtils.isEmpty(item)) {
                    output.add(item);
                }
            }
            // A new list is built on every call, so changing it does not affect cachePositions.
            return output;
        }
        return null;
    }

    /**
     * Returns the unsplit string, which can still contain empty entries between separators.
     */
    public String getCachePositions() {
        return cachePositions;
    }


    public boolean isAdEject() {
        return adEject;
    }

    public boolean isAdCanSlide() {
        return adCanSlide;
    }

    public long getCusVideoCountdownTime() {
        return cusVideoCountdownTime;
    }

    public int getPopAdUserTotalCoin() {
        return popAdUserTotalCoin;
    }

    public String getTurnTablePop() {
        return turnTablePop;
    }

    public int getPopAdInterval() {
        return popAdInterval;
    }

    public int getTurnTableStart() {
        return turnTableStart;
    }

    public int getTurnTableSpace() {
        return turnTableSpace;
    }

    public int getTurnTablePopInterval() {
        return turnTablePopInterval;
    }

    public boolean isTurnTablePopNewStyle() {
        return turnTablePopNewStyle;
    }

    public boolean isAutoWheelDefaultOn() {
        return autoWheelDefaultOn;
    }

    public boolean isShowAutoWheel() {
        return showAutoWheel;
    }

    public int getIdiomPopInterval() {
        return idiomPopInterval;
    }

    public boolean isIdiomPopNewStyle() {
        return idiomPopNewStyle;
    }

    public boolean isIdiomAnimation() {
        return idiomAnimation;
    }

    /**
     * Setters store values as given, with no range or null checks. A later call simply replaces
     * the earlier value.
     */
    public void setAutoWheelDefaultOn(boolean autoWheelDefaultOn) {
        this.autoWheelDefaultOn = autoWheelDefaultOn;
    }

    public void setShowAutoWheel(boolean showAutoWheel) {
        this.showAutoWheel = showAutoWheel;
    }

    public void setIdiomPopInterval(int idiomPopInterval) {
        this.idiomPopInterval = idiomPopInterval;
    }

    public void setIdiomPopNewStyle(boolean idiomPopNewStyle) {
        this.idiomPopNewStyle = idiomPopNewStyle;
    }

    public void setIdiomAnimation(boolean idiomAnimation) {
        this.idiomAnimation = idiomAnimation;
    }

    public void setAdCanSlide(boolean adCanSlide) {
        this.adCanSlide = adCanSlide;
    }

    public void setAdClickCount(int adClickCount) {
        this.adClickCount = adClickCount;
    }

    public void setAdEject(boolean adEject) {
        this.adEject = adEject;
    }

    public void setAdShowCount(int adShowCount) {
        this.adShowCount = adShowCount;
    }

    public void setCachePositions(String cachePositions) {
        this.cachePositions = cachePositions;
    }

    public void setCusVideoCountdownTime(long cusVideoCountdownTime) {
        this.cusVideoCountdownTime = cusVideoCountdownTime;
    }

    public void setDownloadRateNumber(int downloadRateNumber) {
        this.downloadRateNumber = downloadRateNumber;
    }

    public void setErrorCollection(boolean errorCollection) {
        this.errorCollection = errorCollection;
    }

    public void setFloatingDraw(String floatingDraw) {
        this.floatingDraw = floatingDraw;
    }

    public void setFloatingDrawMsg(String floatingDrawMsg) {
        this.floatingDrawMsg = floatingDrawMsg;
    }

    public void setLockScreenArticle(int lockScreenArticle) {
        this.lockScreenArticle = lockScreenArticle;
    }

    public void setLockScreenInterval(int lockScreenInterval) {
        this.lockScreenInterval = lockScreenInterval;
    }

    public void setLockScreenNumber(int lockScreenNumber) {
        this.lockScreenNumber = lockScreenNumber;
    }

    public void setLockScreenProtect(int lockScreenProtect) {
        this.lockScreenProtect = lockScreenProtect;
    }

    public void setLockScreenStyle(int lockScreenStyle) {
        this.lockScreenStyle = lockScreenStyle;
    }

    public void setOpenLockScreen(boolean openLockScreen) {
        this.openLockScreen = openLockScreen;
    }

    public void setPopAdInterval(int popAdInterval) {
        this.popAdInterval = popAdInterval;
    }

    public void setPopAdUserTotalCoin(int popAdUserTotalCoin) {
        this.popAdUserTotalCoin = popAdUserTotalCoin;
    }

    public void setShowAdMarqueeView(boolean showAdMarqueeView) {
        this.showAdMarqueeView = showAdMarqueeView;
    }

    public void setShowButton(boolean showButton) {
        this.showButton = showButton;
    }

    public void setTurnTablePop(String turnTablePop) {
        this.turnTablePop = turnTablePop;
    }

    public void setTurnTablePopInterval(int turnTablePopInterval) {
        this.turnTablePopInterval = turnTablePopInterval;
    }

    public void setTurnTablePopNewStyle(boolean turnTablePopNewStyle) {
        this.turnTablePopNewStyle = turnTablePopNewStyle;
    }

    public void setTurnTableSpace(int turnTableSpace) {
        this.turnTableSpace = turnTableSpace;
    }

    public void setTurnTableStart(int turnTableStart) {
        this.turnTableStart = turnTableStart;
    }

    public String getCurCity() {
        return curCity;
    }

    public void setCurCity(String curCity) {
        this.curCity = curCity;
    }

    /**
     * An ordinary field even though it is declared after its accessors. getCurCity returns null
     * until setCurCity is called.
     */
    private String curCity;
}
