/*
 * Holds the options for opening a novel item, and instances can only be made through Builder.
 * build copies the builder's content id, user id, listener and auto-account flag into a new
 * instance, which has no setters afterwards.
 */
package com.xm.ark.content.base.novel;

public final class NovelParams {
    private String contentId;
    private String userId;
    /**
     * True unless the builder was given a user id (see Builder.userId).
     */
    private boolean autoAccount;

    private NovelListener listener;

    /**
     * 获取阅读信息的回调接口
     */
    public NovelDetailListener getDetailListener() {
        return null;
    }

    public static Builder newBuilder(String contentId) {
        return new Builder(contentId);
    }

    private NovelParams() {
    }

    public String getContentId() {
        return contentId;
    }

    public NovelListener getListener() {
        return listener;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isAutoAccount() {
        return autoAccount;
    }

    /**
     * Starts with autoAccount true, and the content id is fixed when the builder is created.
     */
    public static class Builder {
        private final String contentId;
        private String userId;
        private boolean autoAccount = true;
        private NovelListener listener;

        private Builder(String contentId) {
            this.contentId = contentId;
        }

        public Builder listener(NovelListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Giving an explicit user id turns autoAccount off even if the id is null or empty, and
         * nothing on this builder turns it back on.
         */
        public Builder userId(String userId) {
            this.userId = userId;
            this.autoAccount = false;
            return this;
        }

        /**
         * Each call makes a separate NovelParams from the builder's current values, so one builder
         * can produce several instances.
         */
        public NovelParams build() {
            NovelParams novelParams = new NovelParams();
            novelParams.listener = this.listener;
            novelParams.contentId = this.contentId;
            novelParams.userId = this.userId;
            novelParams.autoAccount = this.autoAccount;
            return novelParams;
        }
    }
}
