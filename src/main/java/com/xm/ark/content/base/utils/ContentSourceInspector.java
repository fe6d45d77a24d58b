/*
 * Checks whether a named ad source can back a content feature, and if so initializes it. The
 * caller can first set a minimum version code and a version name through the chainable setters,
 * then calls checkAndInitAd. That method looks up the source, rejects absent or unsupported source
 * kinds and versions below the target, and only then marks itself initialized. checkEmpty can
 * later clear that flag, and initEnable reports success only while the flag is set and the source
 * is ready.
 */
package com.xm.ark.content.base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.content.base.ContentLog;

import unnamed.AdLogFormatter;
import unnamed.AdSdkCore;
import unnamed.AdSourceConfigManager;
import unnamed.AdSourceManager;
import unnamed.AdVersionRegistry;
import unnamed.HudongAdSource;
import unnamed.StringDecoder;
import unnamed.TypedAdSource;

public final class ContentSourceInspector {
    public final String sourceName;
    public AdSource adSource;
    public boolean initialized;

    public String targetVersionName;
    /**
     * Defaults to Integer.MIN_VALUE so that no loaded version code can be lower, which means the
     * version check passes until a target is set.
     */
    public int targetVersionCode = Integer.MIN_VALUE;

    public ContentSourceInspector(String sourceName) {
        this.sourceName = sourceName;
        this.initialized = false;
    }

    /**
     * Returns this so it can be chained with adTargetVersionName; it only affects checkAndInitAd
     * calls made after it.
     */
    public ContentSourceInspector adTargetVersionCode(int targetVersionCode) {
        this.targetVersionCode = targetVersionCode;
        return this;
    }

    public ContentSourceInspector adTargetVersionName(String targetVersionName) {
        this.targetVersionName = targetVersionName;
        return this;
    }

    /**
     * Each failed check logs a not-supported message and returns without setting initialized. A
     * null context returns without logging.
     */
    public void checkAndInitAd(Context context) {
        SceneAdParams sceneAdParams = AdSdkCore.sceneAdParams;
        if (null == context) {
            return;
        }
        if (null == sceneAdParams) {
            ContentLog.notSupport(
                    StringDecoder.decode("")
                            + sourceName
                            + StringDecoder.decode("")
            );
            return;
        }

        // Configs are loaded before the lookup so the source manager can see them.
        AdSourceConfigManager.loadConfigs();
        adSource = AdSourceManager.getInstance(sceneAdParams).getSource(sourceName);
        // 无广告源
        if (null == adSource) {
            ContentLog.notSupport(
                    StringDecoder.decode("")
                            + sourceName
                            + StringDecoder.decode("")
            );
            return;
        } else if (adSource instanceof HudongAdSource || adSource instanceof TypedAdSource) {
            ContentLog.notSupport(
                    StringDecoder.decode("")
                            + sourceName
                            + StringDecoder.decode("")
            );
            return;
        }

        AdVersionRegistry.LoadedAdConfig config = AdVersionRegistry.loadAdConfig(sourceName);

        // 版本过低
        if (null != config && config.code < targetVersionCode) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            AdLogFormatter.format(builder, sourceName, "");
            // A null targetVersionName is appended by StringBuilder as the text null.
            ContentLog.notSupport(builder.append(targetVersionName).toString());
            return;
        }
        // Set before init runs, so initEnable still has to check isReady separately.
        initialized = true;

        // init runs only for a source that is not yet ready, so repeat calls do not initialize it
        // twice.
        if (!adSource.isReady()) {
            adSource.init(context, sceneAdParams);
        }
    }

    /**
     * Can only clear initialized, never set it, so it is meant to run after checkAndInitAd.
     * TextUtils.isEmpty treats both null and length zero as empty.
     */
    public void checkEmpty(String value, String label) {
        if (TextUtils.isEmpty(value)) {
            ContentLog.notSupport(label);
            initialized = false;
        }
    }

    /**
     * All three conditions must hold. A null adSource short-circuits before isReady is called.
     */
    public boolean initEnable() {
        return initialized && null != adSource && adSource.isReady();
    }
}
