/*
 * Builds storage paths once, when Path initializes: APP_PATH adds a decoded segment to the
 * external storage root, and DOWNLOAD_APP_PATH adds another segment to APP_PATH.
 */
package com.xm.ark.base.common;

import android.os.Environment;

import unnamed.StringDecoder;

/**
 * 广告 SDK 常量
 */
public interface IConstants {

    /**
     * 本地文件路径
     */
    interface Path {

        String SDCARD_PATH = Environment.getExternalStorageDirectory().toString();

        /**
         * SDK 在存储卡上的目录
         */
        String APP_PATH = SDCARD_PATH + StringDecoder.decode("");

        /**
         * 下载应用的保存目录
         */
        String DOWNLOAD_APP_PATH = APP_PATH + StringDecoder.decode("");
    }
}
