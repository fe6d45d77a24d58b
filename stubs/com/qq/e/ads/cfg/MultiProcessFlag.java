// Stand-in for com.qq.e.ads.cfg.MultiProcessFlag (GDT SDK, not served): keeps the multi-process flag.
package com.qq.e.ads.cfg;

public class MultiProcessFlag {

    private static boolean multiProcess;

    public static void setMultiProcess(boolean value) {
        multiProcess = value;
    }
}
