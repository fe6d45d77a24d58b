/*
 * Process-wide singleton that holds the application context, created lazily with double-checked
 * locking.
 */
package com.obraren.stepaward.push.data;

import android.content.Context;

/**
 * 推送数据的单例，持有应用上下文
 */
public class PushDataModel {

    /**
     * volatile makes the fully built instance visible to other threads before they skip the lock.
     */
    public static volatile PushDataModel instance;

    public final Context context;

    private PushDataModel(Context context) {
        // Only the first call's context is used, and it is reduced to the application context so
        // no Activity is held.
        this.context = context.getApplicationContext();
    }

    public static PushDataModel getInstance(Context context) {
        if (instance == null) {
            synchronized (PushDataModel.class) {
                if (instance == null) {
                    instance = new PushDataModel(context);
                }
            }
        }
        return instance;
    }
}
