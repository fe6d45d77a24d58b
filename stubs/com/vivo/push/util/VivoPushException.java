// Stand-in for com.vivo.push.util.VivoPushException (vivo push SDK, not served): push can't start on this device.
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}
