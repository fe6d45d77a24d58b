/*
 * Declares string constants naming content platforms, each produced by StringDecoder.decode; the
 * annotation declares no elements.
 */
package com.xm.ark.content.base.model;

import unnamed.StringDecoder;

public @interface ContentPlatform {
    // 百度
    String BAIDU = StringDecoder.decode("");
    // 穿山甲
    String CSJ = StringDecoder.decode("");
    // 快手
    String KUAISHOU = StringDecoder.decode("");
    String XIAOMAN = StringDecoder.decode("");
    // 橘享玩
    String JUXIANGWAN = StringDecoder.decode("");

}
