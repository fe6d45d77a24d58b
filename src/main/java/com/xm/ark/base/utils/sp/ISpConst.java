/*
 * Constant names for the two SharedPreferences files, web and common, each grouped with the keys
 * stored in it.
 */
package com.xm.ark.base.utils.sp;

import unnamed.StringDecoder;

/**
 * 描述：目前分为2种SP
 * <p>
 *  Web：web相关的SP
 *  Other：其他的通用的SP文件
 */
public interface ISpConst {

    interface Web {
        /**
         * File name for web-related values; its key is in Web.KEY.
         */
        String NAME = StringDecoder.decode("");

        interface KEY {
            String WEB_KEY_VALUE = StringDecoder.decode("");
        }
    }

    interface Other {
        String NAME_COMMON = StringDecoder.decode("");

        interface KEY {

            String KEY_APP_FIRST_LAUNCH_TIME = StringDecoder.decode("");
        }
    }
}
