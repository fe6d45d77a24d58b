/*
 * Plain data classes for the wallpaper list response. Each value sits in a private field reachable
 * only through a getter and setter pair, and RecordsBean describes one wallpaper. Nothing is
 * validated; a field absent from the source keeps Java's default (0, false or null).
 */
package com.quavafen.wallpaper.bean;

import java.util.List;

/**
 * 壁纸列表接口的返回：总页数与当页的壁纸
 */
public class WallPaperSourceBean {

    /**
     * Total page count; compare with the requested page to tell whether more can be loaded.
     */
    private int pages;

    /**
     * May be null when not set, so callers should check before iterating.
     */
    private List<RecordsBean> records;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * 一张壁纸：type 1 为静态图片，2 为动态视频
     */
    public static class RecordsBean {

        private String id;

        private String title;

        /**
         * Existing comment gives 1 for image and 2 for video; any other value is not handled in
         * this class.
         */
        private int type;

        private String categoryName;

        private String sourceUrl;

        /**
         * A second URL kept beside sourceUrl for the smaller version.
         */
        private String sourceUrlSmall;

        private String wpEntry;

        /**
         * A boolean flag marking the record as an ad entry rather than an ordinary wallpaper.
         */
        private boolean adType;

        /**
         * Mutable through setFavorite, so local state can change it without a new object.
         */
        private boolean favorite;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getSourceUrl() {
            return sourceUrl;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }

        public String getSourceUrlSmall() {
            return sourceUrlSmall;
        }

        public void setSourceUrlSmall(String sourceUrlSmall) {
            this.sourceUrlSmall = sourceUrlSmall;
        }

        public String getWpEntry() {
            return wpEntry;
        }

        public void setWpEntry(String wpEntry) {
            this.wpEntry = wpEntry;
        }

        public boolean isAdType() {
            return adType;
        }

        public void setAdType(boolean adType) {
            this.adType = adType;
        }

        public boolean isFavorite() {
            return favorite;
        }

        public void setFavorite(boolean favorite) {
            this.favorite = favorite;
        }
    }
}
