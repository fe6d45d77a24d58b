/*
 * Builds and sends the coin-related POST requests. Each method resolves an endpoint path with
 * getUrl, fills a JSONObject body and submits it with the caller's Volley listeners. The queries
 * and generateCoin send plain bodies. addCoin and subtractCoin put their fields and a fresh nonce
 * into an inner object, AES-encrypt it and send only the ciphertext under one key. The nonce is
 * instance state shared by every encrypted call. If building the body throws, the exception is
 * printed and nothing is sent, so neither listener is called.
 */
package com.xm.ark.support.functions.coin;

import android.content.Context;

import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.encode.AESUtils;

import java.math.BigDecimal;
import java.util.UUID;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class CoinNetController extends BaseNetController {


    /**
     * Seeded in the constructor and advanced only by nextNonce; long addition wraps on overflow
     * instead of failing.
     */
    public long requestNonce;

    public CoinNetController(Context context) {
        super(context);
        // UUID hashCode may be negative, so the seed can be smaller than the current time in
        // milliseconds.
        requestNonce = System.currentTimeMillis() + UUID.randomUUID().hashCode();
    }

    // Advances the nonce so that each encrypted request carries a new value
    public final long nextNonce(){
        // Adds the current System.nanoTime() reading to the running value, so consecutive calls
        // normally return different numbers.
        requestNonce += System.nanoTime();
        return requestNonce;
    }

    /**
     * Rounds to three decimals, half up; for example, 12.3456 becomes 12.346. The BigDecimal is
     * built from the exact binary value of the double, so a number that prints as an exact halfway
     * case can round down.
     */
    public BigDecimal roundHalfUpCoin(double coinAmount) {
        return new BigDecimal(coinAmount).setScale(3, BigDecimal.ROUND_HALF_UP);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

    public void getUserCoinInfo(String accountId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), accountId);
            // Method(1) matches Volley's Request.Method.POST. Unlike the detail and config
            // queries, this request goes through SecurityNetRequest with the context instead of
            // the inherited requestBuilder().
            SecurityNetRequest.requestBuilder(mContext)
                    .Url(url)
                    .Json(json)
                    .Method(1)
                    .Success(listener)
                    .Fail(errorListener)
                    .build()
                    .request();

        } catch (Exception e) {
            // Any exception from building the body ends the call here; the caller's listeners are
            // never invoked.
            e.printStackTrace();
        }
    }

   public void getUserCoinDetailInfo(String accountId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), accountId);
            // Uses the builder inherited from BaseNetController rather than SecurityNetRequest.
            requestBuilder()
                    .Url(url)
                    .Json(json)
                    .Method(1)
                    .Success(listener)
                    .Fail(errorListener)
                    .build()
                    .request();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void getCoinConfig(String id, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            // The id is the only field of the plain body.
            json.put(StringDecoder.decode(""), id);
            requestBuilder()
                    .Url(url)
                    .Json(json)
                    .Method(1)
                    .Success(listener)
                    .Fail(errorListener)
                    .build()
                    .request();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getCoinConfigList(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            // The list request sends an empty JSON object as its body.
            JSONObject json = new JSONObject();
            requestBuilder()
                    .Url(url)
                    .Json(json)
                    .Method(1)
                    .Success(listener)
                    .Fail(errorListener)
                    .build()
                    .request();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The request payload is AES-encrypted and wrapped in an outer JSON object
    public void addCoin(String accountId, int type, Double coin, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            JSONObject request = new JSONObject();
            request.put(StringDecoder.decode(""), type);
            // When coin is null, the amount key is left out of the payload entirely rather than
            // sent as zero.
            if (coin != null) {
                // The amount is sent as the text of the rounded BigDecimal, such as "12.346", not
                // as a JSON number.
                request.put(StringDecoder.decode(""), roundHalfUpCoin(coin).toString());
            }
            request.put(StringDecoder.decode(""), accountId);
            // A new nonce is taken for each request and placed inside the encrypted payload.
            request.put(StringDecoder.decode(""), nextNonce());
            // The plaintext payload is logged before encryption.
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + request.toString());
            String body = AESUtils.encrypt(request.toString());
            // Only the ciphertext is sent, under a single key of the outer body.
            json.put(StringDecoder.decode(""), body);
            SecurityNetRequest.requestBuilder(mContext)
                    .Url(url)
                    .Json(json)
                    .Method(1)
                    .Success(listener)
                    .Fail(errorListener)
                    .build()
                    .request();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same encrypted flow as the shorter addCoin, with extra fields placed in the inner
     * payload. org.json's put removes the key when given a null value, so any null string argument
     * is simply absent from the payload.
     */
    public void addCoin(
            String accountId,
            int type, Double coin,
            String mTid,
            Double mTbid,
            String sourceId,
            String sign,
            String sAdid,
            String param1,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener
    ) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            JSONObject request = new JSONObject();
            request.put(StringDecoder.decode(""), type);
            if (coin != null) {
                request.put(StringDecoder.decode(""), roundHalfUpCoin(coin).toString());
            }
            request.put(StringDecoder.decode(""), mTid);
            // mTbid is omitted when null and otherwise sent as a JSON number, unlike coin, which
            // is sent as a rounded string.
            if (mTbid != null) {
                request.put(StringDecoder.decode(""), mTbid.doubleValue());
            }
            request.put(StringDecoder.decode(""), sAdid);
            request.put(StringDecoder.decode(""), sourceId);
            request.put(StringDecoder.decode(""), param1);
            request.put(StringDecoder.decode(""), sign);
            request.put(StringDecoder.decode(""), accountId);
            request.put(StringDecoder.decode(""), nextNonce());
            // Logs the full plaintext payload, including the sign value, before encryption.
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + request.toString());
            String body = AESUtils.encrypt(request.toString());
            json.put(StringDecoder.decode(""), body);
            SecurityNetRequest.requestBuilder(mContext)
                    .Url(url)
                    .Json(json)
                    .Method(1)
                    .Success(listener)
                    .Fail(errorListener)
                    .build()
                    .request();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same encrypted flow as the shorter addCoin but writes no log line.
     */
    public void subtractCoin(String accountId, int type, Double coin, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            JSONObject request = new JSONObject();
            request.put(StringDecoder.decode(""), type);
            if (coin != null) {
                request.put(StringDecoder.decode(""), roundHalfUpCoin(coin).toString());
            }
            request.put(StringDecoder.decode(""), accountId);
            request.put(StringDecoder.decode(""), nextNonce());
            String body = AESUtils.encrypt(request.toString());
            json.put(StringDecoder.decode(""), body);
            SecurityNetRequest.requestBuilder(mContext)
                    .Url(url)
                    .Json(json)
                    .Method(1)
                    .Success(listener)
                    .Fail(errorListener)
                    .build()
                    .request();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends type and account id as a plain body through the inherited builder, with no encryption
     * and no nonce.
     */
    public void generateCoin(String accountId, int type, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), type);
            json.put(StringDecoder.decode(""), accountId);
            requestBuilder()
                    .Url(url)
                    .Json(json)
                    .Method(1)
                    .Success(listener)
                    .Fail(errorListener)
                    .build()
                    .request();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
