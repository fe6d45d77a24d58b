/*
 * Holds display and callback settings for a video content view, meant to be built with newBuilder
 * and Builder. The Builder starts the visibility flags at true, dark mode at false, the offset at
 * 0 and the listeners at null, and its setters chain. build copies every Builder value into a
 * fresh VideoParams through private setters that only the nested Builder calls. The fields are
 * public, so code holding an instance can still write them directly.
 */
package com.xm.ark.content.base.video;

public final class VideoParams {
    /**
     * The flags declared here start false, unlike the Builder defaults, so an instance made with
     * the public constructor has every visibility turned off.
     */
    public boolean playVisibility;
    public boolean titleVisibility;
    public boolean bottomVisibility;
    public boolean closeVisibility;
    public int detailAdBottomOffset;

    public boolean detailCloseVisibility;
    public boolean detailDarkMode;

    /**
     * Taken from the Builder's final contentId, so it is fixed when the Builder is created.
     */
    public String contentId;

    /**
     * All four listeners may be null. Nothing in this class checks them.
     */
    public VideoListener listener;
    public VideoClickListener clickListener;
    public VideoADExpandListener videoADExpandListener;
    public VideoExpandListener videoExpandListener;

    /**
     * Skips the Builder, so none of the Builder's true defaults apply. For example,
     * closeVisibility stays false.
     */
    public VideoParams() {
    }

    /**
     * Same as calling new Builder(contentId), so contentId is set once and cannot be changed
     * through the Builder later.
     */
    public static Builder newBuilder(String contentId) {
        return new Builder(contentId);
    }

    public int getDetailAdBottomOffset() {
        return detailAdBottomOffset;
    }

    public VideoADExpandListener getVideoADExpandListener() {
        return videoADExpandListener;
    }

    public VideoExpandListener getVideoExpandListener() {
        return videoExpandListener;
    }

    public VideoListener getListener() {
        return listener;
    }

    public VideoClickListener getClickListener() {
        return clickListener;
    }

    public boolean isDetailDarkMode() {
        return detailDarkMode;
    }

    public boolean isPlayVisibility() {
        return playVisibility;
    }

    public boolean isTitleVisibility() {
        return titleVisibility;
    }

    public boolean isBottomVisibility() {
        return bottomVisibility;
    }

    public boolean isCloseVisibility() {
        return closeVisibility;
    }

    public boolean isDetailCloseVisibility() {
        return detailCloseVisibility;
    }

    public String getContentId() {
        return contentId;
    }

    /**
     * A Builder can be reused. Each build call reads its current values into a new VideoParams.
     */
    public static class Builder {
        /**
         * The four visibility flags from here to closeVisibility default to true, so the caller
         * only has to switch off what it wants hidden.
         */
        public boolean playVisibility = true;
        public boolean titleVisibility = true;
        public boolean bottomVisibility = true;
        public boolean detailCloseVisibility = true;
        public boolean closeVisibility = true;
        public boolean detailDarkMode = false;
        /**
         * Left at the int default of 0 unless detailAdBottomOffset is called.
         */
        public int detailAdBottomOffset;

        public VideoListener listener;
        public VideoClickListener clickListener;
        public VideoADExpandListener videoADExpandListener;
        public VideoExpandListener videoExpandListener;

        /**
         * final and set only in the constructor, so every VideoParams built from this Builder has
         * the same contentId.
         */
        public final String contentId;

        public Builder(String contentId) {
            this.contentId = contentId;
        }

        /**
         * Like the other setters, this returns the same Builder so calls can be chained before
         * build.
         */
        public Builder videoADExpandListener(VideoADExpandListener videoADExpandListener) {
            this.videoADExpandListener = videoADExpandListener;
            return this;
        }

        /**
         * Assigned as is. Passing null clears a listener set earlier.
         */
        public Builder videoExpandListener(VideoExpandListener videoExpandListener) {
            this.videoExpandListener = videoExpandListener;
            return this;
        }

        /**
         * 设置去广告详情页底部偏移量
         *
         * @param detailAdBottomOffset 详情页底部偏移量
         */
        public Builder detailAdBottomOffset(int detailAdBottomOffset) {
            this.detailAdBottomOffset = detailAdBottomOffset;
            return this;
        }

        /**
         * 设置监听
         *
         * @param listener 监听
         */
        public Builder listener(VideoListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 设置列表点击事件
         *
         * @param listener 事件
         */
        public Builder clickListener(VideoClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        /**
         * 播放按钮是否默认显示 默认值 true
         *
         * @param visibility 是否显示播放按钮
         */
        public Builder playVisibility(boolean visibility) {
            this.playVisibility = visibility;
            return this;
        }

        /**
         * 标题是否显示 默认值 true
         *
         * @param visibility 是否显示标题
         */
        public Builder titleVisibility(boolean visibility) {
            this.titleVisibility = visibility;
            return this;
        }

        /**
         * 底部 logo + 标题 + 播放入口 是否显示 默认值true
         *
         * @param visibility 底部 logo + 标题 + 播放入口 是否显示
         */
        public Builder bottomVisibility(boolean visibility) {
            this.bottomVisibility = visibility;
            return this;
        }

        /**
         * 去广告详情页返回按钮是否显示 默认值 true
         *
         * @param visibility 去广告详情页返回按钮是否显示
         */
        public Builder detailCloseVisibility(boolean visibility) {
            this.detailCloseVisibility = visibility;
            return this;
        }

        /**
         * 广告位关闭按钮显示状态 默认值 true
         *
         * @param visibility 广告位关闭按钮显示状态
         */
        public Builder closeVisibility(boolean visibility) {
            this.closeVisibility = visibility;
            return this;
        }

        /**
         * 深色模式去广告详情页，默认false
         *
         * @param visibility 是否使用深色模式
         */
        public Builder detailDarkMode(boolean visibility) {
            this.detailDarkMode = visibility;
            return this;
        }

        /**
         * Copies the Builder's current values, so changing the Builder after this call does not
         * affect the returned object. The listener fields refer to the same listener objects the
         * Builder holds.
         */
        public VideoParams build() {
            final VideoParams videoParams = new VideoParams();
            videoParams.setListener(this.listener);
            videoParams.setClickListener(this.clickListener);
            videoParams.setPlayVisibility(this.playVisibility);
            videoParams.setTitleVisibility(this.titleVisibility);
            videoParams.setBottomVisibility(this.bottomVisibility);
            videoParams.setCloseVisibility(this.closeVisibility);
            videoParams.setDetailCloseVisibility(this.detailCloseVisibility);
            videoParams.setDetailAdBottomOffset(this.detailAdBottomOffset);

            videoParams.setDetailDarkMode(this.detailDarkMode);
            videoParams.setContentId(this.contentId);
            videoParams.setVideoADExpandListener(this.videoADExpandListener);
            videoParams.setVideoExpandListener(this.videoExpandListener);
            return videoParams;
        }
    }

    /**
     * The private setters from here on are reachable from the nested Builder, which is the only
     * caller in this class.
     */
    private void setDetailDarkMode(boolean detailDarkMode) {
        this.detailDarkMode = detailDarkMode;
    }

    private void setPlayVisibility(boolean playVisibility) {
        this.playVisibility = playVisibility;
    }

    private void setTitleVisibility(boolean titleVisibility) {
        this.titleVisibility = titleVisibility;
    }

    private void setBottomVisibility(boolean bottomVisibility) {
        this.bottomVisibility = bottomVisibility;
    }

    private void setCloseVisibility(boolean closeVisibility) {
        this.closeVisibility = closeVisibility;
    }

    private void setDetailCloseVisibility(boolean detailCloseVisibility) {
        this.detailCloseVisibility = detailCloseVisibility;
    }

    private void setContentId(String contentId) {
        this.contentId = contentId;
    }

    private void setVideoADExpandListener(VideoADExpandListener videoADExpandListener) {
        this.videoADExpandListener = videoADExpandListener;
    }

    private void setVideoExpandListener(VideoExpandListener videoExpandListener) {
        this.videoExpandListener = videoExpandListener;
    }

    private void setListener(VideoListener listener) {
        this.listener = listener;
    }

    private void setClickListener(VideoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void setDetailAdBottomOffset(int detailAdBottomOffset) {
        this.detailAdBottomOffset = detailAdBottomOffset;
    }
}
