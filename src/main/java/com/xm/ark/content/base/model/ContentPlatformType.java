/*
 * String constants for the two content page kinds, each from StringDecoder.decode.
 */
package com.xm.ark.content.base.model;

import unnamed.StringDecoder;

public @interface ContentPlatformType {
    // 资讯页
    String CONTENT = StringDecoder.decode("");
    // 场景页
    String SCENE = StringDecoder.decode("");
}
