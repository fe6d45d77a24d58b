// Stand-in for com.bun.miitmdid.core.MdidSdkHelper (the unserved MSA OAID SDK): the device is not supported, no id is issued.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {

    /** 1008612: the device is not supported. */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return 1008612;
    }
}
