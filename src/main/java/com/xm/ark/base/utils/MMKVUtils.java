/*
 * Opens MMKV instances whose IDs get a per-process prefix. Processes whose name contains a decoded
 * marker get separate storage, while the others use the bare ID.
 */
package com.xm.ark.base.utils;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

import unnamed.StringDecoder;

public class MMKVUtils {

    /**
     * Computed lazily on first use: null means not yet computed, and an empty string means no
     * prefix.
     */
    private static String CURRENT_PROCESS_SUFFIX;

    private static void checkCurrentProcessSuffix() {
        if (CURRENT_PROCESS_SUFFIX != null) {
            return;
        }
        String processName = ProcessUtils.getCurrentProcessName();
        if (!processName.contains(StringDecoder.decode(""))) {
            CURRENT_PROCESS_SUFFIX = "";
            return;
        }

        CURRENT_PROCESS_SUFFIX = processName.replaceAll(StringDecoder.decode(""), StringDecoder.decode(""))+ StringDecoder.decode("");
    }
    
    public static MMKV mmkvWithID(String mmapID){
        checkCurrentProcessSuffix();
        return MMKV.mmkvWithID(CURRENT_PROCESS_SUFFIX+mmapID);
    }
}
