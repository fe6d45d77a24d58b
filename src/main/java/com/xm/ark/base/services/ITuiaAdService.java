package com.xm.ark.base.services;

import android.content.Context;

import androidx.annotation.Keep;

import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.base.IModuleService;

import unnamed.StringDecoder;

@Keep
public interface ITuiaAdService extends IModuleService {

    Object generateTuiaFoxAdSource();
    void launchTuia(Context context, String s, int i, SceneAdPath scenePath);

    @Keep
    final class EmptyService extends BaseModuleService implements ITuiaAdService {
        public static final String ERROR_MSG = StringDecoder.decode("");

        @Override
        public Object generateTuiaFoxAdSource() {
            return new Object();
        }

        @Override
        public void launchTuia(Context context, String s, int i, SceneAdPath scenePath) {

        }
    }
}
