/*
 * Groups the network path strings for coin features in one nested interface, so callers read fixed
 * paths for fetching coin configuration, adding, subtracting and generating coins, and querying a
 * user's coin total and detail records.
 */
package com.xm.ark.support.functions.coin;

import unnamed.StringDecoder;

public interface ICoinConstants {

    /**
     * Fields in an interface are implicitly public static final, so each path is computed once
     * when the interface is initialized and then shared by every caller.
     */
    interface NetPath {
        /**
         * 获取金币配置
         */
        String GET_COIN_CONFIG_LIST = StringDecoder.decode("");
        String GET_COIN_CONFIG = StringDecoder.decode("");

        /**
         * 金币添加
         */
        String USER_COIN_ADD_COIN = StringDecoder.decode("");
        /**
         * 减少金币量
         */
        String USER_COIN_SUBTRACT_COIN = StringDecoder.decode("");
        /**
         * 生成金币
         */
        String USER_COIN_GENERATE_COIN = StringDecoder.decode("");
        /**
         * 获取用户 金币数量
         */
        String USER_COIN_GET_USER_COIN_INFO = StringDecoder.decode("");
        /**
         * 获取 用户金币明细
         */
        String USER_COIN_GET_USER_COIN_DETAIL_INFO = StringDecoder.decode("");

    }
}
