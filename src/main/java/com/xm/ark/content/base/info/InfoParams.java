/*
 * Holds the settings for an information-content request: content id, two listeners, dark mode,
 * local city, page size, request timeout, text size and lsShowEnable. Instances are made only
 * through Builder. newBuilder(contentId) starts from the builder's defaults, while newBuilder() on
 * an existing instance copies every field into a fresh Builder, so a variant can be built without
 * touching the original. Apart from setInfoExpandListener, all setters are private and are called
 * only from build.
 */
package com.xm.ark.content.base.info;

import unnamed.StringDecoder;

public final class InfoParams {

    /**
     * Final and assigned only by the private constructor, which build supplies from the builder's
     * own final contentId.
     */
    private final String contentId;
    private InfoListener listener;
    private InfoExpandListener infoExpandListener;


    private boolean darkMode;
    private String localCity;
    private int pageSize;
    private int requestTimeout;
    private boolean lsShowEnable;


    private InfoTextSize textSize;


    private InfoParams(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() {
        return contentId;
    }

    public InfoListener getListener() {
        return listener;
    }

    public boolean isDarkMode() {
        return darkMode;
    }

    public String getLocalCity() {
        return localCity;
    }

    public int getPageSize() {
        return pageSize;
    }

    public InfoExpandListener getInfoExpandListener() {
        return infoExpandListener;
    }

    /**
     * The only public setter, so the expand listener can be replaced after build, unlike every
     * other setting.
     */
    public void setInfoExpandListener(InfoExpandListener infoExpandListener) {
        this.infoExpandListener = infoExpandListener;
    }

    public int getRequestTimeout() {
        return requestTimeout;
    }

    public InfoTextSize getTextSize() {
        return textSize;
    }

    public boolean isLsShowEnable() {
        return lsShowEnable;
    }

    public static Builder newBuilder(String contentId) {
        return new Builder(contentId);
    }

    /**
     * Returns a Builder pre-filled with this instance's values; changing the builder and calling
     * build yields a new object and leaves this one unchanged.
     */
    public Builder newBuilder() {
        return new Builder(this);
    }


    public static class Builder {

        private final String contentId;
        private InfoListener listener;
        private boolean darkMode;
        /**
         * Listeners default to null and darkMode to false. The default city comes from
         * StringDecoder rather than from a literal.
         */
        private String localCity = StringDecoder.decode("");

        /**
         * pageSize defaults to 10 and requestTimeout to 10000 (written as 10 * 1000). Neither
         * pageSize nor requestTimeout is range-checked, so zero or negative values pass through to
         * the built params.
         */
        private int pageSize = 10;
        private int requestTimeout = 10 * 1000;
        private InfoExpandListener infoExpandListener;
        /**
         * textSize defaults to InfoTextSize.NORMAL and lsShowEnable to false; textSize(null) would
         * store null.
         */
        private InfoTextSize textSize = InfoTextSize.NORMAL;
        private boolean lsShowEnable = false;


        private Builder(String contentId) {
            this.contentId = contentId;
        }


        public Builder listener(InfoListener listener) {
            this.listener = listener;
            return this;
        }


        public Builder darkMode(boolean darkMode) {
            this.darkMode = darkMode;
            return this;
        }


        public Builder localCity(String localCity) {
            this.localCity = localCity;
            return this;
        }

        public Builder lsShowEnable(boolean lsShowEnable) {
            this.lsShowEnable = lsShowEnable;
            return this;
        }

        public Builder textSize(InfoTextSize textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder infoExpandListener(InfoExpandListener infoExpandListener) {
            this.infoExpandListener = infoExpandListener;
            return this;
        }

        public Builder pageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public Builder requestTimeout(int requestTimeout) {
            this.requestTimeout = requestTimeout;
            return this;
        }

        /**
         * Public copy constructor: copies every field, including contentId. Listener objects are
         * shared by reference, not duplicated.
         */
        public Builder(InfoParams param) {
            this.contentId = param.contentId;
            this.listener = param.listener;
            this.infoExpandListener = param.infoExpandListener;
            this.darkMode = param.darkMode;
            this.localCity = param.localCity;
            this.pageSize = param.pageSize;
            this.requestTimeout = param.requestTimeout;
            this.textSize = param.textSize;
            this.lsShowEnable = param.lsShowEnable;
        }

        /**
         * Ignores its argument and changes no field; it only returns this so call chains continue.
         */
        @Deprecated
        public Builder pageIndex(int pagerIndex) {
            return this;
        }

        /**
         * Creates a new InfoParams on every call, so one Builder can produce several independent
         * instances; later builder changes do not affect instances already built.
         */
        public InfoParams build() {
            InfoParams params = new InfoParams(contentId);
            params.setListener(listener);
            params.setDarkMode(darkMode);
            params.setLocalCity(localCity);
            params.setPageSize(pageSize);
            params.setRequestTimeout(requestTimeout);
            params.setTextSize(textSize);
            params.setLsShowEnable(lsShowEnable);
            params.setInfoExpandListener(infoExpandListener);
            return params;
        }
    }

    private void setLsShowEnable(boolean lsShowEnable) {
        this.lsShowEnable = lsShowEnable;
    }


    private void setTextSize(InfoTextSize textSize) {
        this.textSize = textSize;
    }

    private void setListener(InfoListener listener) {
        this.listener = listener;
    }

    private void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    private void setLocalCity(String localCity) {
        this.localCity = localCity;
    }

    private void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    private void setRequestTimeout(int requestTimeout) {
        this.requestTimeout = requestTimeout;
    }
}
