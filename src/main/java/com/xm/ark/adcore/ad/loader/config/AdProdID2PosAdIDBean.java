package com.xm.ark.adcore.ad.loader.config;

/**
 * 产品广告位ID 到 广告位ID 的映射
 */
public class AdProdID2PosAdIDBean {

    public String productID;
    public String positionId;
}
