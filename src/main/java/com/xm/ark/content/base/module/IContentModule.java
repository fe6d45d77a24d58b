/*
 * Defines what every content module shares: a name, a numeric code, init with the Application and
 * ContentParams, and access to the application context. BaseDefaultModule fixes the name and code
 * for the DefaultModule classes.
 */
package com.xm.ark.content.base.module;

import android.app.Application;
import android.content.Context;

import com.xm.ark.content.base.ContentParams;

import unnamed.StringDecoder;

/**
 * 模块接口
 */
public interface IContentModule {

    /**
     * code name
     */
    String codeName();

    int getCode();

    /**
     * 模块初始化
     */
    void init(Application application, ContentParams params);

    Context getApplicationContent();


    class BaseDefaultModule extends BaseContentModule {

        @Override
        public String codeName() {
            return StringDecoder.DECODE("");
        }

        @Override
        public int getCode() {
            // Every DefaultModule that keeps this method reports 2147483647, the largest int
            // value.
            return Integer.MAX_VALUE;
        }
    }
}
