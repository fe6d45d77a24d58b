/*
 * Two static network checks. isNetworkConnected reports whether the system's active network is
 * available, and isVPN scans the device's network interfaces for either of two decoded interface
 * names.
 */
package com.xm.ark.base.utils.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

import unnamed.StringDecoder;

public class NetUtil {
    public static boolean isNetworkConnected(Context context) {
        // A missing context, manager or active network each yields false instead of an exception.
        if (context == null) {
            return false;
        }

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
        if (manager == null) {
            return false;
        }

        NetworkInfo networkInfo = manager.getActiveNetworkInfo();

        if (networkInfo == null) {
            return false;
        }

        return networkInfo.isAvailable();
    }

    /**
     * 判断是否开启了VPN代理
     */
    public static boolean isVPN() {
        try {
            Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
            for (NetworkInterface intf : Collections.list(niList)) {
                if (intf.getName().equals(StringDecoder.decode("")) || intf.getName().equals(StringDecoder.decode(""))) {
                    return true;
                }
            }
        } catch (Exception ex) {
            // An error while enumerating interfaces is printed and then treated as no VPN.
            ex.printStackTrace();
        }
        return false;
    }
}
