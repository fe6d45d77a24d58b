// Stand-in for com.baidu.mobads.sdk.api.BDAdConfig (Baidu ad SDK, not served): initialises locally, contacts no server.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;

public class BDAdConfig {

    /** Set by {@link #init()}; the ads of this stand-in fail to load before it. */
    static volatile boolean initialized;

    private final Context context;
    private final String appsid;

    private BDAdConfig(Context context, String appsid) {
        this.context = context;
        this.appsid = appsid;
    }

    public void init() {
        initialized = context != null && !TextUtils.isEmpty(appsid);
    }

    public static class Builder {
        private String appName;
        private String appsid;

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(context, appsid);
        }
    }
}
