// Stand-in for com.ishumei.smantifraud.SmAntiFraud (the unserved device-fingerprint SDK): no service here, no id is issued.
package com.ishumei.smantifraud;

public class SmAntiFraud {

    /** The device id of the fingerprint service: empty, since none is reached. */
    public static String getDeviceId() {
        return "";
    }

    public interface IServerSmidCallback {
        void onSuccess(String smid);

        void onError(int errorCode);
    }
}
