/*
 * Plain mutable bean with a getter and setter per field and no validation: unset booleans read
 * false, numbers 0 and floatingMsg null, and zero or negative times are stored as given.
 */
package com.xm.ark.adcore.installReminder.data;

/**
 * 安装提醒与视频广告悬浮提示的配置：悬浮提示开关、文案与显示秒数，穿山甲/广点通/通用广告的安装提醒开关与提醒间隔（秒）
 */
public class ConfigData {

    /**
     * floatingSwitch, floatingMsg and floatingTime describe the floating tip; the remaining fields
     * come as switch-and-interval pairs.
     */
    private boolean floatingSwitch;
    private String floatingMsg;
    private int floatingTime;
    /**
     * prompt with promptingTime forms the first pair, gdtPrompt with gdtPromptingTime the second
     * and commonPrompt with commonPromptingTime the third.
     */
    private int promptingTime;
    private boolean prompt;
    private int gdtPromptingTime;
    private boolean gdtPrompt;
    private int commonPromptingTime;
    private boolean commonPrompt;

    public boolean isFloatingSwitch() {
        return floatingSwitch;
    }

    public void setFloatingSwitch(boolean floatingSwitch) {
        this.floatingSwitch = floatingSwitch;
    }

    public String getFloatingMsg() {
        return floatingMsg;
    }

    public void setFloatingMsg(String floatingMsg) {
        this.floatingMsg = floatingMsg;
    }

    public int getFloatingTime() {
        return floatingTime;
    }

    public void setFloatingTime(int floatingTime) {
        this.floatingTime = floatingTime;
    }

    public int getPromptingTime() {
        return promptingTime;
    }

    public void setPromptingTime(int promptingTime) {
        this.promptingTime = promptingTime;
    }

    public boolean isPrompt() {
        return prompt;
    }

    public void setPrompt(boolean prompt) {
        this.prompt = prompt;
    }

    public int getGdtPromptingTime() {
        return gdtPromptingTime;
    }

    public void setGdtPromptingTime(int gdtPromptingTime) {
        this.gdtPromptingTime = gdtPromptingTime;
    }

    public boolean isGdtPrompt() {
        return gdtPrompt;
    }

    public void setGdtPrompt(boolean gdtPrompt) {
        this.gdtPrompt = gdtPrompt;
    }

    public int getCommonPromptingTime() {
        return commonPromptingTime;
    }

    public void setCommonPromptingTime(int commonPromptingTime) {
        this.commonPromptingTime = commonPromptingTime;
    }

    public boolean isCommonPrompt() {
        return commonPrompt;
    }

    public void setCommonPrompt(boolean commonPrompt) {
        this.commonPrompt = commonPrompt;
    }
}
