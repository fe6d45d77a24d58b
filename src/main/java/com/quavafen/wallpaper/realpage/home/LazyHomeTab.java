package com.quavafen.wallpaper.realpage.home;

/**
 * 壁纸首页的一个分类
 */
public class LazyHomeTab {

    private int id;

    private String name;

    /**
     * 分类的数据来源
     */
    public int sourceId;

    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
