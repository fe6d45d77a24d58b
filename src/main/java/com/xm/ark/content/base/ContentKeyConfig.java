/*
 * Stores raw credentials for several content platforms, set through the Builder. Each getter
 * passes its stored field and two decoded identifiers to the ContentPlatformKeyManager singleton,
 * so the manager, not the field alone, decides what is returned.
 */
package com.xm.ark.content.base;

import unnamed.StringDecoder;

/**
 * Key config.
 * 密钥设置类
 */
public final class ContentKeyConfig {

    /**
     * Raw value as given to the builder; callers read it through getXiaomanContentAppKey rather
     * than directly.
     */
    public String xiaomanAppKey;

    public String xiaomanSecretKey;

    public String xiaomanSceneAppKey;

    public String xiaomanSceneSecretKey;

    public String csjPartner;

    public String csjAppId;

    public String csjSecureKey;

    /**
     * Raw token, read through getJuxiangwanToken.
     */
    public String jxwToken;

    public ContentKeyConfig() {
    }

    /**
     * Create new key config builder.
     * 创建新的构建者
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public String getJuxiangwanToken() {
        // The token goes through getAppKey, the same manager method used for the app keys.
        return ContentPlatformKeyManager.getInstance().getAppKey(StringDecoder.decode(""), StringDecoder.decode(""), jxwToken);
    }

    /**
     * Get xiaoman Content secret key.
     * 小满内容密钥
     */
    public String getXiaomanContentSecretKey() {
        // Secret keys go through getAppSecureKey, while app keys use getAppKey.
        return ContentPlatformKeyManager.getInstance().getAppSecureKey(StringDecoder.decode(""), StringDecoder.decode(""), xiaomanSecretKey);
    }

    public String getXiaomanContentAppKey() {
        return ContentPlatformKeyManager.getInstance().getAppKey(StringDecoder.decode(""), StringDecoder.decode(""), xiaomanAppKey);
    }

    public String getXiaomanSceneAppKey() {
        return ContentPlatformKeyManager.getInstance().getAppKey(StringDecoder.decode(""), StringDecoder.decode(""), xiaomanSceneAppKey);
    }

    public String getXiaomanSceneSecretKey() {
        return ContentPlatformKeyManager.getInstance().getAppSecureKey(StringDecoder.decode(""), StringDecoder.decode(""), xiaomanSceneSecretKey);
    }

    public String getCsjPartner() {
        // Partner values use the manager's getAppPartner.
        return ContentPlatformKeyManager.getInstance().getAppPartner(StringDecoder.decode(""), StringDecoder.decode(""), csjPartner);
    }

    public String getCsjAppId() {
        // App ids use the manager's getAppId.
        return ContentPlatformKeyManager.getInstance().getAppId(StringDecoder.decode(""), StringDecoder.decode(""), csjAppId);
    }

    public String getCsjSecureKey() {
        return ContentPlatformKeyManager.getInstance().getAppSecureKey(StringDecoder.decode(""), StringDecoder.decode(""), csjSecureKey);
    }


    /**
     * The key config builder.
     * 密钥构建者类
     */
    public static class Builder {

        /**
         * Builder fields mirror the outer class one for one; any field never set stays null in the
         * built config.
         */
        public String xiaomanAppKey;

        public String xiaomanSecretKey;

        public String xiaomanSceneAppKey;

        public String xiaomanSceneSecretKey;

        public String csjPartner;

        public String csjAppId;

        public String csjSecureKey;

        public String jxwToken;

        public Builder() {
        }

        /**
         * Xiaoman content app key.
         * 小满内容 AppKey
         */
        public Builder xiaomanAppKey(String xiaomanAppKey) {
            this.xiaomanAppKey = xiaomanAppKey;
            return this;
        }

        /**
         * Xiaoman content secret key.
         * 小满内容 SecretKey
         */
        public Builder xiaomanSecretKey(String xiaomanSecretKey) {
            this.xiaomanSecretKey = xiaomanSecretKey;
            return this;
        }

        /**
         * Xiaoman scene app key.
         * 小满场景 AppKey
         */
        public Builder xiaomanSceneAppKey(String xiaomanAppKey) {
            // Despite its parameter name, this sets the scene app key, not the content app key.
            this.xiaomanSceneAppKey = xiaomanAppKey;
            return this;
        }

        /**
         * Xiaoman scene secret key.
         * 小满场景 SecretKey
         */
        public Builder xiaomanSceneSecretKey(String xiaomanSecretKey) {
            // Sets the scene secret key, not the content secret key.
            this.xiaomanSceneSecretKey = xiaomanSecretKey;
            return this;
        }

        /**
         * CSJ partner.
         * CSJ 的 Partner
         */
        public Builder csjPartner(String csjPartner) {
            this.csjPartner = csjPartner;
            return this;
        }

        /**
         * CSJ app id.
         * CSJ 的 AppId
         */
        public Builder csjAppId(String csjAppId) {
            this.csjAppId = csjAppId;
            return this;
        }

        /**
         * CSJ secure key.
         * CSJ 的 SecureKey
         */
        public Builder csjSecureKey(String csjSecureKey) {
            this.csjSecureKey = csjSecureKey;
            return this;
        }

        public Builder jxwToken(String jxwToken) {
            this.jxwToken = jxwToken;
            return this;
        }


        /**
         * Copies every field into a new instance, so later setter calls on the same builder do not
         * change configs already built.
         */
        public ContentKeyConfig build() {
            ContentKeyConfig songParams = new ContentKeyConfig();
            songParams.xiaomanAppKey = xiaomanAppKey;
            songParams.xiaomanSecretKey = xiaomanSecretKey;
            songParams.xiaomanSceneAppKey = xiaomanSceneAppKey;
            songParams.xiaomanSceneSecretKey = xiaomanSceneSecretKey;
            songParams.csjPartner = csjPartner;
            songParams.csjAppId = csjAppId;
            songParams.csjSecureKey = csjSecureKey;
            songParams.jxwToken = jxwToken;
            return songParams;
        }
    }
}
