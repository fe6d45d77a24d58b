/*
 * Declares a scene module driven in three steps: register a JuXiangWanListener, choose a
 * JuXiangWanLabel to show, then start the SDK with an Activity and SceneConfig. Its DefaultModule
 * answers all three with the same not-supported log and keeps no state, so the listener and label
 * are dropped and nothing starts.
 */
package com.xm.ark.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.model.SceneConfig;
import com.xm.ark.content.base.scene.integral.jxw.JuXiangWanLabel;
import com.xm.ark.content.base.scene.integral.jxw.JuXiangWanListener;

import unnamed.StringDecoder;

/**
 * 聚享玩
 */

@Keep
public interface IJuXiangWanSceneModule extends IContentModule {

    void setListener(JuXiangWanListener listener);

    void setShowModule(JuXiangWanLabel label);

    void startSdk(Activity activity, SceneConfig config);

    @Keep
    final class DefaultModule extends BaseDefaultModule implements IJuXiangWanSceneModule {

        /**
         * Decoded once when the class loads and shared by all three methods below.
         */
        private static final String ERROR_MSG = StringDecoder.DECODE("");

        @Override
        public void setListener(JuXiangWanListener listener) {
            ContentLog.notSupport(ERROR_MSG);
        }

        @Override
        public void setShowModule(JuXiangWanLabel label) {
            ContentLog.notSupport(ERROR_MSG);
        }

        @Override
        public void startSdk(Activity activity, SceneConfig config) {
            // Logs only; the activity is not launched into anything and the config is not read.
            ContentLog.notSupport(ERROR_MSG);
        }
    }
}
