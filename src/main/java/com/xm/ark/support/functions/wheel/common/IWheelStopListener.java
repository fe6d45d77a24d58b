/*
 * Called by the wheel when a spin ends; WheelFragment uses it to show the prize.
 */
package com.xm.ark.support.functions.wheel.common;

/**
 * 转盘停止转动
 */
public interface IWheelStopListener {

    void wheelRunStop();
}
