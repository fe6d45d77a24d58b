/*
 * Handles a successful Volley response for a coin operation. It parses one field of the JSON into
 * an OperateCoinInfo with fastjson and may override the actual coin amount from a nested object.
 * It then passes the info and the success callback to CoinProvider.deliverResult.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.coin.bean.OperateCoinInfo;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;

import org.json.JSONObject;

public final class CoinInfoListener implements Response.Listener {
   public final CoinProvider coinProvider;
   public final CallBackErrorListener errorListener;
   public final CallBackListener listener;

   @Override
   public final void onResponse(Object result) {
      CoinProvider coinProvider = this.coinProvider;
      CallBackListener listener = this.listener;
      // The response must be a JSONObject; any other type throws ClassCastException here.
      JSONObject response = (JSONObject)result;
      OperateCoinInfo info = JSON.parseObject(response.optString(StringDecoder.decode("")), OperateCoinInfo.class);
      JSONObject extra = response.optJSONObject(StringDecoder.decode(""));
      // When the nested object is absent, the parsed info is kept as it is. When the object is
      // present but has no such number, the actual coin is set to -1.0.
      if (extra != null) {
         info.setActualCoin(extra.optDouble(StringDecoder.decode(""), -1.0));
      }
      coinProvider.deliverResult(info, listener);
   }

   public CoinInfoListener(CoinProvider provider, CallBackErrorListener errorListener, CallBackListener listener) {
      this.coinProvider = provider;
      this.errorListener = errorListener;
      this.listener = listener;
   }
}
