/*
 * Holds constant paths built from the external storage root. As interface fields they are static
 * final and computed once, when Path is first initialized.
 */
package com.xm.ark.base.common;

import android.os.Environment;

import unnamed.StringDecoder;

/**
 * SDK 公共常量
 */
public interface BaseConstants {

    /**
     * 本地文件路径
     */
    interface Path {

        /**
         * Read once at class initialization, so later changes to the storage state are not
         * reflected here.
         */
        String SDCARD_PATH = Environment.getExternalStorageDirectory().toString();

        /**
         * 图片缓存目录
         */
        String IMAGE_CACHE_PATH = SDCARD_PATH + StringDecoder.decode("");

        /**
         * 测试日志文件
         */
        String LOG_TEST_FILE = SDCARD_PATH + StringDecoder.decode("");
    }
}
