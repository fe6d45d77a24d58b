/*
 * Holds two shared string constants, each decoded once when the class loads.
 */
package com.xm.ark.base.utils;

import unnamed.StringDecoder;

public class BaseConst {

    public static final String CONFIG_JSON_OBJECT = StringDecoder.decode("");

    public static final String KEY_START_FROM = StringDecoder.decode("");

}
