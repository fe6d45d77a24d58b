/*
 * Records wall-clock timestamps for the phases of one request, one setter per phase. Each save
 * overwrites its field with the current time, so a phase that fires twice keeps its latest time,
 * and a phase that never fires stays 0. The gap between a start and end pair is that phase's time:
 * dnsStartTime 1000 and dnsEndTime 1040 mean 40 ms of DNS lookup.
 */
package com.xm.ark.base.net.okhttp;

/**
 * 一次网络请求各阶段的时间点（毫秒），以请求地址中的 rd 参数区分请求
 */
public class NetWatchBean {

    /**
     * Identifies the request; it is set from outside, not from the clock.
     */
    private long requestRd;
    private long callStartTime;
    private long dnsStartTime;
    private long dnsEndTime;
    private long connectStartTime;
    private long secureConnectStartTime;
    private long secureConnectEndTime;
    private long connectEndTime;
    private long requestHeadersStartTime;
    private long requestHeadersEndTime;
    private long requestBodyStartTime;
    private long requestBodyEndTime;
    private long responseHeadersStartTime;
    private long responseHeadersEndTime;
    private long responseBodyStartTime;
    private long responseBodyEndTime;
    private long callEndTime;
    private long callFailTime;

    /**
     * Stores the value as given; unlike the save methods it reads no clock.
     */
    public void saveRequestRd(long requestRd) {
        this.requestRd = requestRd;
    }

    /**
     * System.currentTimeMillis follows the device clock, so a gap can come out negative if the
     * clock is changed mid-request.
     */
    public void saveCallStart() {
        callStartTime = System.currentTimeMillis();
    }

    public void saveDnsStart() {
        dnsStartTime = System.currentTimeMillis();
    }

    public void saveDnsEnd() {
        dnsEndTime = System.currentTimeMillis();
    }

    public void saveConnectStart() {
        connectStartTime = System.currentTimeMillis();
    }

    public void saveSecureConnectStart() {
        secureConnectStartTime = System.currentTimeMillis();
    }

    public void saveSecureConnectEnd() {
        secureConnectEndTime = System.currentTimeMillis();
    }

    public void saveConnectEnd() {
        connectEndTime = System.currentTimeMillis();
    }

    public void saveRequestHeadersStart() {
        requestHeadersStartTime = System.currentTimeMillis();
    }

    public void saveRequestHeadersEnd() {
        requestHeadersEndTime = System.currentTimeMillis();
    }

    public void saveRequestBodyStart() {
        requestBodyStartTime = System.currentTimeMillis();
    }

    public void saveRequestBodyEnd() {
        requestBodyEndTime = System.currentTimeMillis();
    }

    public void saveResponseHeadersStart() {
        responseHeadersStartTime = System.currentTimeMillis();
    }

    public void saveResponseHeadersEnd() {
        responseHeadersEndTime = System.currentTimeMillis();
    }

    public void saveResponseBodyStart() {
        responseBodyStartTime = System.currentTimeMillis();
    }

    public void saveResponseBodyEnd() {
        responseBodyEndTime = System.currentTimeMillis();
    }

    public void saveCallEnd() {
        callEndTime = System.currentTimeMillis();
    }

    public void saveCallFail() {
        callFailTime = System.currentTimeMillis();
    }
}
