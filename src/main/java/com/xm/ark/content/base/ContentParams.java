/*
 * Carries the key config and debug flag that the content module is set up with, filled through its
 * Builder.
 */
package com.xm.ark.content.base;

/**
 * Content module parameters.
 * 内容模块的接入参数
 */
public final class ContentParams {

    public ContentKeyConfig keyConfig;

    /**
     * False unless the builder sets it.
     */
    public boolean debug;

    public ContentParams() {
    }

    /**
     * Create a new param builder.
     * 获取参数构建者
     */
    public static Builder newBuilder() {
        return new Builder();
    }


    public ContentKeyConfig getContentKeyConfig() {
        return keyConfig;
    }

    public boolean isDebug() {
        return debug;
    }


    /**
     * The param builder.
     * 构建者类
     */
    public static class Builder {

        /**
         * The builder calls this field secureKey; build stores the same reference as keyConfig.
         */
        public ContentKeyConfig secureKey;

        public boolean debug;

        public Builder() {
        }

        /**
         * Key config of Content.
         * Content的密钥构建文件
         */
        public Builder keyConfig(ContentKeyConfig key) {
            this.secureKey = key;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * Unset values stay at null and false, and each call returns a new instance.
         */
        public ContentParams build() {
            ContentParams contentParams = new ContentParams();
            contentParams.keyConfig = secureKey;
            contentParams.debug = debug;
            return contentParams;
        }
    }
}
