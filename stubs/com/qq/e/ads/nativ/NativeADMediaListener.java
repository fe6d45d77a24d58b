// Stand-in for com.qq.e.ads.nativ.NativeADMediaListener (GDT SDK, not served): no video plays, so it is never called.
package com.qq.e.ads.nativ;

public interface NativeADMediaListener {
}
