/*
 * Holds one option of a choice row: a fixed title, typed data, and a selection flag that can
 * change.
 */
package com.xm.ark.debugtools.model.subitem;

/**
 * 切换项里可选的一项
 */
public class ExpandItem<T> {

    /**
     * Public and not final, unlike the title and data, so it can change after construction.
     */
    public boolean isSelect;
    private final String showTitle;
    private final T data;

    public ExpandItem(String showTitle, T data) {
        this.showTitle = showTitle;
        this.data = data;
    }

    public String showTitle() {
        return showTitle;
    }

    public T data() {
        return data;
    }
}
