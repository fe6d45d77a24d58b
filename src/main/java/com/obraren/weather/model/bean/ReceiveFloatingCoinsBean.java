package com.obraren.weather.model.bean;

/**
 * 领取流量红包的结果
 */
public class ReceiveFloatingCoinsBean {

    public int coin;//本次领取数量

    public int totalCoin;//累计数量

    public int floatingCoinFrequency;//领取频率
}
