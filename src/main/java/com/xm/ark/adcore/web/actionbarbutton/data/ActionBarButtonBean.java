/*
 * Plain holder for one title-bar button parsed from the page. Its red-point flag is changed in
 * place by the click listeners, which also hide the dot view themselves.
 */
package com.xm.ark.adcore.web.actionbarbutton.data;

/**
 * 网页标题栏上的一个按钮：类型（0 图标，1 文字，其它为图标加文字）、图标地址或文字、文字、是否有红点、点击时执行的 JS
 */
public class ActionBarButtonBean {

    private int type;
    private String src;
    private String text;
    private boolean redpoint;
    private String javascript;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean hasRedPoint() {
        return redpoint;
    }

    public void setRedpoint(boolean redpoint) {
        this.redpoint = redpoint;
    }

    /**
     * Only resets the flag. Any view already showing the dot has to be hidden by the caller.
     */
    public void clearRedPoint() {
        redpoint = false;
    }

    public String getJavascript() {
        return javascript;
    }

    public void setJavascript(String javascript) {
        this.javascript = javascript;
    }
}
