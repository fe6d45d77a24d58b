/*
 * Holds the buttons supplied by the page and the more-menu switch. hasRedpoint tells callers
 * whether any dot is still pending after clicks have cleared them one by one.
 */
package com.xm.ark.adcore.web.actionbarbutton.data;

import java.util.List;

/**
 * 网页设置的标题栏按钮：按钮列表，以及是否收进“更多”菜单
 */
public class ActionBarButtonList {

    private List<ActionBarButtonBean> buttons;
    private boolean moreType;

    public List<ActionBarButtonBean> getButtons() {
        return buttons;
    }

    public void setButtons(List<ActionBarButtonBean> buttons) {
        this.buttons = buttons;
    }

    public boolean isMoreType() {
        return moreType;
    }

    public void setMoreType(boolean moreType) {
        this.moreType = moreType;
    }

    /**
     * 是否还有按钮带红点
     */
    public boolean hasRedpoint() {
        // A null list and null entries both count as having no red point. The scan stops at the
        // first button that still has one.
        if (buttons != null) {
            for (ActionBarButtonBean button : buttons) {
                if (button != null && button.hasRedPoint()) {
                    return true;
                }
            }
        }
        return false;
    }
}
