/*
 * Contract for the Xiaoman scene page. The host sets a callback and a loading state, forwards back
 * presses, calls destroy, and embeds the Fragment returned by getNativeFragment.
 * SimpleXiaomanFragment is a blank fallback: it ignores every call, never consumes the back key
 * and returns itself as the Fragment.
 */
package com.xm.ark.content.base.scene.xiaoman;

import androidx.fragment.app.Fragment;

import com.xm.ark.content.base.IPluginViewState;
import com.xm.ark.content.base.IPluginWithViewState;

/**
 * 小满场景页面
 */
public interface XiaomanFragment extends IPluginWithViewState {

    void setExtraFunction(XiaomanExtra function);

    void destroy();

    /**
     * @return 是否消费了返回键
     */
    boolean backPressed();

    Fragment getNativeFragment();

    /**
     * 空实现：一个空白页面
     */
    class SimpleXiaomanFragment extends Fragment implements XiaomanFragment {

        @Override
        public void setExtraFunction(XiaomanExtra function) {
        }

        @Override
        public void setLoading(IPluginViewState loadingState) {
        }

        @Override
        public void destroy() {
        }

        @Override
        public boolean backPressed() {
            return false;
        }

        @Override
        public Fragment getNativeFragment() {
            return this;
        }
    }
}
