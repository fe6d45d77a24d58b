/*
 * A plain data holder for one main-screen tab, with a getter and setter for each field: id, title,
 * icons for the unselected and selected states, url, a red-point flag, index, showType and style.
 * @Keep stops code shrinking from removing or renaming the class. The red-point flag is an int,
 * and isShowRedPoint reports true only when it is 1. toString appends the fields in declaration
 * order through AdLogFormatter: ints as they are and strings in single quotes.
 */
package com.obraren.tools.bean;

import androidx.annotation.Keep;

import unnamed.AdLogFormatter;
import unnamed.StringDecoder;

@Keep
public class MainTabBean {

    private int id;

    private String title;

    private int type;

    private String iconUnSelect;

    private String iconSelected;

    private String url;

    /**
     * Only 1 reads as shown in isShowRedPoint(). Any other value, such as 0, 2 or -1, reads as
     * hidden.
     */
    private int isShowRedPoint;

    private int index;

    private int showType;

    private String style;

    public void clearRedPoint() {
        // Clears the flag by writing 0 through the setter, so the tab then reads as having no red
        // point.
        setIsShowRedPoint(0);
    }

    public String getIconSelected() {
        return iconSelected;
    }

    public String getIconUnSelect() {
        return iconUnSelect;
    }

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public int getIsShowRedPoint() {
        return isShowRedPoint;
    }

    public int getShowType() {
        return showType;
    }

    public String getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isShowRedPoint() {
        return isShowRedPoint == 1;
    }

    public void setIconSelected(String iconSelected) {
        this.iconSelected = iconSelected;
    }

    public void setIconUnSelect(String iconUnSelect) {
        this.iconUnSelect = iconUnSelect;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsShowRedPoint(int isShowRedPoint) {
        this.isShowRedPoint = isShowRedPoint;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The decoded prefix goes first. Each later call appends one field value to the same
        // builder.
        builder.append(StringDecoder.decode(""));
        AdLogFormatter.appendInt(builder, id, "");
        // String fields are wrapped in single quotes, while the int fields around them are
        // appended without quotes.
        AdLogFormatter.appendQuoted(builder, title, '\'', "");
        AdLogFormatter.appendInt(builder, type, "");
        AdLogFormatter.appendQuoted(builder, iconUnSelect, '\'', "");
        AdLogFormatter.appendQuoted(builder, iconSelected, '\'', "");
        AdLogFormatter.appendQuoted(builder, url, '\'', "");
        AdLogFormatter.appendInt(builder, isShowRedPoint, "");
        AdLogFormatter.appendInt(builder, index, "");
        AdLogFormatter.appendInt(builder, showType, "");
        // The last field is quoted and the text is closed with '}'. The string that this helper
        // returns is the result.
        return AdLogFormatter.appendQuotedAndClose(builder, style, '\'', '}');
    }
}
