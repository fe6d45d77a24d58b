/*
 * Sends signed JSON requests through one shared OkHttp client and hands the results to
 * Volley-style listeners on the UI thread. request builds a header JSON with a timestamp and a
 * signature, optionally wraps and encodes the payload as a POST body, and enqueues the call. The
 * callback decodes and parses the body. A zero code goes to the success listener, while any other
 * code, a missing body or a failure goes to the error listener, always through runnables posted
 * with ThreadUtils.runInUIThread. printError and printSuccess write verbose request details when
 * logging is enabled.
 */
package com.xm.ark.base.net.okhttp;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.QuavafenServerError;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.encode.EncodeUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorDeliveryTask;
import unnamed.ErrorLogRunnable;
import unnamed.ErrorNotifyRunnable;
import unnamed.FailureNotifyRunnable;
import unnamed.StringDecoder;
import unnamed.SuccessDeliveryTask;

public class OkhttpNetRequest {

    /**
     * Created lazily by newOkHttpClient and reused for every request.
     */
    private static OkHttpClient sOkHttpClient;
    public final static String TAG = StringDecoder.decode("");

    /**
     * The first call builds the client with a 30 second connect timeout, the NetworkOkhttpListener
     * event listener factory and retry on connection failure. Later calls return the same
     * instance.
     */
    public static OkHttpClient newOkHttpClient(){
        if(sOkHttpClient==null){
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(NetworkOkhttpListener.get())
                    .retryOnConnectionFailure(true);
            sOkHttpClient = builder.build();
        }
        return sOkHttpClient;
    }

    /**
     * Logs nothing unless logging is enabled. A null json prints as an empty string.
     */
    public static void printError(@NonNull Call call,String header, JSONObject json , Exception e){
        if(LogUtils.isLogEnable()){
            LogUtils.logv(TAG,StringDecoder.decode(""));
            LogUtils.logv(TAG,StringDecoder.decode(""));
            Request request = call.request();
            LogUtils.logv(TAG,StringDecoder.decode("")+request.method());
            LogUtils.logv(TAG,StringDecoder.decode("")+request.url());
            LogUtils.logv(TAG,StringDecoder.decode("")+(json==null?"":json.toString()));
            LogUtils.logv(TAG,StringDecoder.decode("")+header);
            LogUtils.logv(TAG,StringDecoder.decode("")+e.getMessage());
            LogUtils.logv(TAG,StringDecoder.decode(""));
        }
    }

    /**
     * Same layout as printError, with the parsed response body in place of the exception message.
     */
    public static void printSuccess(@NonNull Call call,String header, JSONObject json , JSONObject body){
        if(LogUtils.isLogEnable()){
            LogUtils.logv(TAG,StringDecoder.decode(""));
            LogUtils.logv(TAG,StringDecoder.decode(""));
            Request request = call.request();
            LogUtils.logv(TAG,StringDecoder.decode("")+request.method());
            LogUtils.logv(TAG,StringDecoder.decode("")+request.url());
            LogUtils.logv(TAG,StringDecoder.decode("")+(json==null?"":json.toString()));
            LogUtils.logv(TAG,StringDecoder.decode("")+header);
            LogUtils.logv(TAG,StringDecoder.decode("")+body);
            LogUtils.logv(TAG,StringDecoder.decode(""));
        }
    }


    public static void request(Context context, final String url, final JSONObject json,
                               final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener){
        JSONObject pheadJson = NetSeverUtils.getPheadJson(context);
        try {
            // The timestamp is added before signing, so the signature covers it. The signature
            // itself is added afterwards and is not part of the signed data.
            pheadJson.put(StringDecoder.decode(""),System.currentTimeMillis());
            String signString = EncodeUtils.signJson(pheadJson);
            pheadJson.put(StringDecoder.decode(""),signString);
        }catch (JSONException ignore){}
        final String  hearerStr = pheadJson.toString();
        Headers.Builder builder = new Headers.Builder();
        // addUnsafeNonAscii lets the header value carry non-ASCII characters that the plain add
        // method would reject.
        builder.addUnsafeNonAscii(StringDecoder.decode(""), hearerStr);
        Request.Builder builder1 = new Request.Builder().url(url).headers(builder.build());
        // With a payload, the request is a POST whose body is the payload wrapped under one key
        // and passed through EncodeUtils.aEn3. Without a payload, the builder's default GET is
        // used.
        if(json!=null){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(""),json);
            }catch (Exception e){
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decode("")),EncodeUtils.aEn3(jsonObject.toString()));
            builder1.post(body);
        }
        final Request request = builder1.build();
        final Call call = newOkHttpClient().newCall(request);
        // Callbacks run on an OkHttp thread, so every listener call is posted to the UI thread. A
        // null listener means that outcome is dropped.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException paramIOException) {
                if(errorListener!=null){
                    ThreadUtils.runInUIThread(new FailureNotifyRunnable(call,hearerStr,json,paramIOException,errorListener));
                }
            }
            @Override
            public void onResponse(@NonNull Call call, @NonNull okhttp3.Response paramResponse) {
                try {
                    ResponseBody body = paramResponse.body();
                    if(body==null){
                        // A missing body is reported as a ParseError wrapping a
                        // NullPointerException, with the exception's stack trace copied onto the
                        // error.
                        NullPointerException e = new NullPointerException(StringDecoder.decode(""));
                        ParseError error = new ParseError(e);
                        error.setStackTrace(e.getStackTrace());
                        if(errorListener!=null){
                            ThreadUtils.runInUIThread(new ErrorLogRunnable(call,hearerStr,json,e,errorListener,error));
                        }

                        return;
                    }
                    // string() reads the whole body, which is decoded with EncodeUtils.aDe3 before
                    // JSON parsing.
                    String bodyStr = body.string();
                    String de = EncodeUtils.aDe3(bodyStr);
                    JSONObject response = new JSONObject(de);

                    // optInt yields 0 when the key is absent or not numeric, so such a response is
                    // treated as success.
                    final int code = response.optInt(StringDecoder.decode(""));
                    if(code == 0){
                        if(listener!=null){
                            ThreadUtils.runInUIThread(new SuccessDeliveryTask(call,hearerStr,json,response,listener));
                        }
                    }else {
                        // The message falls back to an empty string when the key is absent.
                        final String errorMsg = response.optString(StringDecoder.decode(""));
                        final QuavafenServerError errorServer = new QuavafenServerError();
                        errorServer.setErrorCode(code);
                        errorServer.setMessage(errorMsg);
                        if(errorListener!=null){
                            ThreadUtils.runInUIThread(new ErrorDeliveryTask(call,hearerStr,json,response,errorListener,errorServer));
                        }
                    }

                }catch (final Exception e){
                    // Any exception from reading, decoding or parsing ends here and is reported as
                    // a ParseError.
                    if(LogUtils.isLogEnable()){
                        e.printStackTrace();
                    }

                    ParseError error = new ParseError(e);
                    error.setStackTrace(e.getStackTrace());
                    if(errorListener!=null){
                        ThreadUtils.runInUIThread(new ErrorNotifyRunnable(call,hearerStr,json,e,errorListener,error));
                    }
                }
            }
        });
    }
}
