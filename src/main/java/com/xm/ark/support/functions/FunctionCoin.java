package com.xm.ark.support.functions;

import android.app.Application;
import android.content.Context;

import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.coin.bean.CoinConfig;
import com.xm.ark.support.functions.coin.bean.OperateCoinInfo;
import com.xm.ark.support.functions.coin.bean.UserCoinInfo;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AdSdkCore;
import unnamed.SceneJumpHelper;
import unnamed.StringDecoder;

public class FunctionCoin {

    /**
     * 生成金币
     *
     * @param phone         手机号
     * @param generateCoin  奖励多少金币
     * @param callBack      生成金币结果
     * @param errorListener 错误回调
     */
    public static void generateCoin(String phone, int generateCoin, CallBackListener<JSONObject> callBack,
                                    CallBackErrorListener errorListener) {
        CoinProvider.getInstance().generateCoin(phone, generateCoin, callBack, errorListener);
    }

    /**
     * 获取用户金币信息
     *
     * @param phone         手机号
     * @param callBack      获取用户金币结果
     * @param errorListener 错误回调
     */
    public static void getUserCoinInfo(String phone, CallBackListener<UserCoinInfo> callBack,
                                       CallBackErrorListener errorListener) {
        CoinProvider.getInstance().getUserCoinInfo(phone, callBack, errorListener);
    }

    /**
     * 减少金币
     *
     * @param phone         手机号
     * @param reduceType    操作类型
     * @param callBack      扣除金币结果
     * @param errorListener 错误回调
     * @param reduceMoney   操作时需消耗的金币，传0时不指定
     */
    public static void subtractCoin(String phone, int reduceType, double reduceMoney,
                                    CallBackListener<OperateCoinInfo> callBack, CallBackErrorListener errorListener) {
        if (reduceMoney == 0.0) {
            CoinProvider.getInstance()
                    .subtractCoin(phone, reduceType, null, callBack, errorListener);
        } else {
            CoinProvider.getInstance()
                    .subtractCoin(phone, reduceType, reduceMoney, callBack, errorListener);
        }
    }


    /**
     * 增加金币
     *
     * @param phone         手机号
     * @param addType       操作类型
     * @param callBack      增加金币结果
     * @param errorListener 错误回调
     * @param addMoney      添加金币时的收益，传0时不指定
     */
    public static void addCoin(String phone, int addType, double addMoney,
                               CallBackListener<OperateCoinInfo> callBack, CallBackErrorListener errorListener) {
        addCoin(phone, addType, addMoney, null, callBack, errorListener);
    }

    /**
     * 增加金币
     *
     * @param phone         手机号
     * @param addType       操作类型
     * @param callBack      增加金币结果
     * @param errorListener 错误回调
     * @param addMoney      添加金币时的收益，传0时不指定
     * @param uniqueKey     金币接口的唯一标识，无则传 <code>null</code>
     */
    public static void addCoin(String phone, int addType, double addMoney, String uniqueKey,
                               CallBackListener<OperateCoinInfo> callBack, CallBackErrorListener errorListener) {
        if (addMoney == 0.0) {
            CoinProvider.getInstance().addCoin(phone, addType, null, uniqueKey, callBack, errorListener);
        } else {
            CoinProvider.getInstance().addCoin(phone, addType, addMoney, uniqueKey, callBack, errorListener);
        }
    }

    /**
     * 申请提现
     *
     * @param phone         手机号
     * @param withdrawId    提现id
     * @param callBack      提现结果
     * @param errorListener 错误回调
     */
    public static void withdrawApplyWithdrawId(String phone, String withdrawId,
                                               CallBackListener<CommonResp> callBack, CallBackErrorListener errorListener) {
        CoinProvider.getInstance().withdrawApplyWithdrawId(phone, withdrawId, callBack, errorListener);
    }

    /**
     * 申请提现
     *
     * @param id            提现id
     * @param extra         附加参数
     * @param callBack      提现结果
     * @param errorListener 错误回调
     */
    public static void withdrawApplyWithdrawId(int version, String id, String extra,
                                               CallBackListener<CommonResp> callBack, CallBackErrorListener errorListener) {
        CoinProvider.getInstance().withdrawApplyWithdrawId(version, id, extra, callBack, errorListener);
    }

    /**
     * 获取金币配置信息
     *
     * @param phone         手机号
     * @param callBack      获取金币配置信息结果
     * @param errorListener 错误回调
     */
    public static void getCoinConfig(String phone, CallBackListener<CoinConfig> callBack,
                                     CallBackErrorListener errorListener) {
        CoinProvider.getInstance().getCoinConfig(phone, callBack, errorListener);
    }

    /**
     * 获取提现列表
     *
     * @param phone         手机号
     * @param callBack      获取结果
     * @param errorListener 错误回调
     */
    public static void getWithdrawList(String phone, CallBackListener<JSONArray> callBack,
                                       CallBackErrorListener errorListener) {
        CoinProvider.getInstance().getWithdrawList(phone, callBack, errorListener);
    }

    /**
     * 获取全部提现列表
     *
     * @param phone         手机号
     * @param callBack      获取结果
     * @param errorListener 错误回调
     */
    public static void getAllWithdrawList(String phone, CallBackListener<JSONArray> callBack,
                                          CallBackErrorListener errorListener) {
        CoinProvider.getInstance().getAllWithdrawList(phone, callBack, errorListener);
    }


    /**
     * 获取用户金币明细
     *
     * @param phone         手机号
     * @param callBack      获取结果
     * @param errorListener 错误回调
     */
    public static void getUserCoinDetailInfo(String phone, CallBackListener<JSONArray> callBack,
                                              CallBackErrorListener errorListener) {
        CoinProvider.getInstance().getUserCoinDetailInfo(phone, callBack, errorListener);
    }


    /**
     * 获取金币配置信息列表
     *
     * @param callBack      获取金币配置信息结果
     * @param errorListener 错误回调
     */
    public static void getCoinConfigList(CallBackListener<List<CoinConfig>> callBack,
                                         CallBackErrorListener errorListener) {
        CoinProvider.getInstance().getCoinConfigList(callBack, errorListener);
    }

    /**
     * 打开提现界面
     *
     * @param source  打开提现渠道标识
     */
    public static void launchWithDrawActivity(Context context, String source) {
        try {

            final JSONObject act = new JSONObject();
            final JSONObject bundle = new JSONObject();
            act.put(StringDecoder.decode(""), StringDecoder.decode(""));
            act.put(StringDecoder.decode(""), bundle);

            bundle.put(StringDecoder.decode(""),
                    NetSeverUtils.getHost2() + StringDecoder.decode("") + source);
            bundle.put(StringDecoder.decode(""), true);

            final String dsl = act.toString();
            Application application = AdSdkCore.application;
            SceneJumpHelper.dispatchDeepLink(context, dsl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开提现弹窗
     *
     * @param source  打开提现渠道标识
     */
    public static void launchWithDrawDialog(Context context, String source) {
        try {
            final JSONObject act = new JSONObject();
            final JSONObject bundle = new JSONObject();
            act.put(StringDecoder.decode(""), StringDecoder.decode(""));
            act.put(StringDecoder.decode(""), bundle);

            bundle.put(StringDecoder.decode(""),
                    NetSeverUtils.getHost2() + StringDecoder.decode("") + source);
            bundle.put(StringDecoder.decode(""), 1);

            final String dsl = act.toString();
            Application application = AdSdkCore.application;
            SceneJumpHelper.dispatchDeepLink(context, dsl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
