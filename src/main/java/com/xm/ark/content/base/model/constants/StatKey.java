/*
 * Parameter key names sent with content statistics events. They cover the session, content
 * position, strategy and source, platform, place, channel, ad position and scene ids, plus display
 * duration. Each value is produced by StringDecoder.decode.
 */
package com.xm.ark.content.base.model.constants;

import unnamed.StringDecoder;

public interface StatKey {
    /**
     * 公共参数
     */
    String SESSION_ID = StringDecoder.decode("");

    String INFO_POSITION_ID = StringDecoder.decode("");

    String INFO_POSITION_NAME = StringDecoder.decode("");

    String INFO_TYPE = StringDecoder.decode("");

    String STG_ID = StringDecoder.decode("");

    String SOURCE_ID = StringDecoder.decode("");

    String PLATFORM_NAME = StringDecoder.decode("");

    String PLACE_ID = StringDecoder.decode("");

    String CHANNEL_ID = StringDecoder.decode("");

    String AD_POSITION_ID = StringDecoder.decode("");
    /**
     * 显示时长
     */
    String SHOW_DURATION = StringDecoder.decode("");

    String SCENE_ID = StringDecoder.decode("");

    String SCENE_ID_DB = StringDecoder.decode("");

    /**
     * 穿山甲 插屏广告位id
     **/
    String AD_POSITION_ID_INSERT = StringDecoder.decode("");

}
