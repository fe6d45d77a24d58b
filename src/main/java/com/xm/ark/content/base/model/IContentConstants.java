/*
 * Groups constants shared by the content module: a log tag, launch and key strings, the default
 * channel id and a default user id. Nested groups hold request paths, service names, test and
 * production hosts, and shared-preference names. Every string except DEFAULT_USER_ID comes from
 * StringDecoder.decode when the interface initializes.
 */
package com.xm.ark.content.base.model;

import unnamed.StringDecoder;

public interface IContentConstants {
    // 内容日志Tag
    String LOG_TAG_BASE = StringDecoder.decode("");

    String LAUNCH_TO_CONTENT = StringDecoder.decode("");

    /*** 默认百度渠道id*/
    int DEFAULT_CHANNEL_BAIDU = 1090;

    String KEY_PRIVATE = StringDecoder.decode("");

    /**
     * Integer.MAX_VALUE written as text, which gives "2147483647".
     */
    String DEFAULT_USER_ID = String.valueOf(Integer.MAX_VALUE);

    /**
     * 请求相关
     **/
    interface Url {
        String CONTENT_PLATFORM_KEY = StringDecoder.decode("");
        String CONTENT_CONFIG = StringDecoder.decode("");
        String SCENE_CONFIG = StringDecoder.decode("");
    }

    interface Service {
        String COMMERCE_CONTENT = StringDecoder.decode("");
        String COMMERCE_SCENE = StringDecoder.decode("");
    }

    interface Host {
        /**
         * Content and scene hosts each come as a test and production pair.
         */
        String CONTENT_TEST = StringDecoder.decode("");
        String CONTENT = StringDecoder.decode("");
        String SCENE_TEST = StringDecoder.decode("");
        String SCENE = StringDecoder.decode("");
    }

    interface Sp {
        String NAME_COMMON = StringDecoder.decode("");
        String KEY_PLATFORM_KEY = StringDecoder.decode("");
    }
}
