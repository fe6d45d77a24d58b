// Stand-in for com.qq.e.comm.pi.AdData (GDT SDK, not served): the bidding price of a loaded express ad.
package com.qq.e.comm.pi;

public interface AdData {

    int getECPM();

    String getECPMLevel();
}
