/*
 * Declares a scene module that builds a XiaomanEntrance for a host and a XiaomanFragment for an
 * activity, category, host and page. Its DefaultModule logs each call as not supported but still
 * returns a fresh simple object, so callers never get null from it.
 */
package com.xm.ark.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.scene.xiaoman.XiaomanEntrance;
import com.xm.ark.content.base.scene.xiaoman.XiaomanFragment;

import unnamed.StringDecoder;

@Keep
public interface IXiaomanSceneModule extends IContentModule {

    XiaomanEntrance loadEntrance(String host);

    XiaomanFragment loadFragment(Activity activity, String categoryId, String host, String page);

    @Keep
    final class DefaultModule extends BaseDefaultModule implements IXiaomanSceneModule {

        private static final String ERROR_MSG = StringDecoder.DECODE("");

        @Override
        public XiaomanEntrance loadEntrance(String host) {
            ContentLog.notSupport(ERROR_MSG);
            // Returns a new FunctionXiaomanEntrance on each call, ignoring host.
            return new XiaomanEntrance.FunctionXiaomanEntrance();
        }

        @Override
        public XiaomanFragment loadFragment(Activity activity, String categoryId, String host, String page) {
            ContentLog.notSupport(ERROR_MSG);
            // Returns a new SimpleXiaomanFragment on each call, ignoring every argument.
            return new XiaomanFragment.SimpleXiaomanFragment();
        }
    }
}
