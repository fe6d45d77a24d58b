/*
 * Declares the asynchronous coin and withdrawal calls. Each method takes its inputs plus a success
 * listener typed to its result and a separate error listener, and returns nothing directly.
 * Results arrive as beans such as UserCoinInfo, CoinConfig and OperateCoinInfo, or as raw
 * JSONArray and JSONObject values for details, generated coins and withdrawal lists.
 */
package com.xm.ark.support.functions.coin;

import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;
import com.xm.ark.support.functions.coin.bean.CoinConfig;
import com.xm.ark.support.functions.coin.bean.OperateCoinInfo;
import com.xm.ark.support.functions.coin.bean.UserCoinInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 金币与提现功能
 */
public interface ICoinService {

    void getUserCoinInfo(String accountId, CallBackListener<UserCoinInfo> listener, CallBackErrorListener errorListener);

    void getUserCoinDetailInfo(String accountId, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener);

    void getCoinConfig(String id, CallBackListener<CoinConfig> listener, CallBackErrorListener errorListener);

    void getCoinConfigList(CallBackListener<List<CoinConfig>> listener, CallBackErrorListener errorListener);

    /**
     * addCoin and subtractCoin share the account, type and boxed Double amount arguments; only
     * adding takes an adId. Both deliver an OperateCoinInfo to the success listener.
     */
    void addCoin(String accountId, int type, Double coin, String adId, CallBackListener<OperateCoinInfo> listener, CallBackErrorListener errorListener);

    void subtractCoin(String accountId, int type, Double coin, CallBackListener<OperateCoinInfo> listener, CallBackErrorListener errorListener);

    /**
     * Two overloads share this name, one keyed by mid and apiOpenId and the other by an int type,
     * a withdrawId and an accountId; the argument list decides which one runs.
     */
    void withdrawApplyWithdrawId(String mid, String apiOpenId, CallBackListener<CommonResp> listener, CallBackErrorListener errorListener);

    void withdrawApplyWithdrawId(int type, String withdrawId, String accountId, CallBackListener<CommonResp> listener, CallBackErrorListener errorListener);

    void generateCoin(String accountId, int type, CallBackListener<JSONObject> listener, CallBackErrorListener errorListener);

    /**
     * getAllWithdrawList and getWithdrawList take the same mid and both return a JSONArray; only
     * their names tell them apart.
     */
    void getAllWithdrawList(String mid, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener);

    void getWithdrawList(String mid, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener);
}
