package com.xm.ark.support.functions.coin.bean;

import java.io.Serializable;

/**
 * 金币配置
 */
public class CoinConfig implements Serializable {
}
