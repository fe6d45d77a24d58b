/*
 * Requests the device OAID through MdidSdkHelper and reports the outcome to an AppIdsUpdater,
 * racing the SDK callback against a ten-second timeout on the main thread. getDeviceIds arms the
 * timeout, then starts the SDK. A failing synchronous code or the SDK callback cancels the timeout
 * by clearing the shared handler and runnable fields; the timeout instead clears the listener.
 */
package com.xm.ark.base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.xm.ark.base.utils.log.LogUtils;

import unnamed.AdLogFormatter;
import unnamed.StringDecoder;

public class MiitHelper {

    public interface AppIdsUpdater {
        void OnOAIDAvalid(@NonNull String oaid);

        void OnError(int code);
    }

    public static final int CODE_SUCCESS = 200;
    public static final int CODE_TIMEOUT = 500;

    /**
     * Nulled by the timeout, after which SDK callbacks report nothing.
     */
    private AppIdsUpdater _listener;

    /**
     * A null handler means the pending timeout has been cancelled.
     */
    private Handler requestOAIDHandler;
    private Runnable requestOAIDTimeoutRunnable;

    public MiitHelper(AppIdsUpdater listener) {
        _listener = listener;
    }

    /**
     * Returns the SDK's init code; the listener below may run later and touches the same fields as
     * the timeout.
     */
    private int CallFromReflect(Context context) {
        return MdidSdkHelper.InitSdk(context, true, new IIdentifierListener() {
            @Override
            public void OnSupport(boolean b, IdSupplier _supplier) {
                // Success needs a supplier that reports support and has a non-empty OAID. Any
                // other case reports 1008612, a code getDeviceIds also treats as failure.
                if (_supplier != null && _supplier.isSupported() && !TextUtils.isEmpty(_supplier.getOAID())) {
                    String oaid = _supplier.getOAID();
                    if (_listener != null) {
                        /**
                         * 处理超时逻辑
                         */
                        if (requestOAIDHandler != null) {
                            requestOAIDHandler.removeCallbacks(requestOAIDTimeoutRunnable);
                            requestOAIDTimeoutRunnable = null;
                            requestOAIDHandler = null;
                        }

                        if (_listener != null) {
                            _listener.OnOAIDAvalid(oaid);
                        }

                        AdLogFormatter.appendAndLog("", new StringBuilder(), oaid, null);
                    }

                } else {
                    /**
                     * 处理超时逻辑
                     */
                    if (requestOAIDHandler != null) {
                        requestOAIDHandler.removeCallbacks(requestOAIDTimeoutRunnable);
                        requestOAIDTimeoutRunnable = null;
                        requestOAIDHandler = null;
                    }

                    if (_listener != null) {
                        _listener.OnError(1008612);
                    }
                }
            }
        });

    }

    private static final long requestOAIDTimeout = 10 * 1000;

    public void getDeviceIds(Context context) {
        // Bound to the main looper, so the timeout runs on the main thread whatever thread calls
        // this.
        requestOAIDHandler = new Handler(Looper.getMainLooper());
        requestOAIDTimeoutRunnable = () -> {
            if (_listener != null) {
                _listener.OnError(CODE_TIMEOUT);
                LogUtils.loge(null, StringDecoder.decode(""));
                _listener = null;
            }
        };
        requestOAIDHandler.postDelayed(requestOAIDTimeoutRunnable, requestOAIDTimeout);

        // A thrown exception is handled exactly like a returned 1008615.
        int errCode = 1008615;
        try {
            errCode = CallFromReflect(context);
        } catch (Exception e) {
            errCode = 1008615;
        }
        // These four codes fail at once: the timeout is cancelled and OnError gets the code. Any
        // other code leaves the timeout armed while the SDK callback is awaited.
        switch (errCode) {
            case 1008611:
            case 1008612:
            case 1008613:
            case 1008615: {

                if (_listener != null) {
                    if (requestOAIDHandler != null) {
                        requestOAIDHandler.removeCallbacks(requestOAIDTimeoutRunnable);
                        requestOAIDTimeoutRunnable = null;
                        requestOAIDHandler = null;
                    }
                    LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
                    _listener.OnError(errCode);
                }
            }
            break;
        }
    }


}
