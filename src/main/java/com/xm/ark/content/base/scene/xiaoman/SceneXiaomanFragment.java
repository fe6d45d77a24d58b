/*
 * Gets a scene config, either by fetching it by id through SceneNetworkController or by taking it
 * straight from the arguments, and then embeds as a child the plugin fragment that
 * IXiaomanSceneModule builds for that config. Until the plugin takes over, loading and error
 * states go to this fragment's own views, or to a delegate given through setLoading. The host's
 * XiaomanExtra is kept here and also handed to the plugin, while back presses and destroy are
 * passed down to the plugin. A config that arrives while no host is attached is kept and loaded in
 * onAttach.
 */
package com.xm.ark.content.base.scene.xiaoman;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.view.CommonErrorView;
import com.xm.ark.base.BaseFragment;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.content.R;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.IPluginViewState;
import com.xm.ark.content.base.model.SceneConfig;
import com.xm.ark.content.base.module.IXiaomanSceneModule;
import com.xm.ark.content.base.module.Module;
import com.xm.ark.content.base.network.SceneNetworkController;
import com.xm.ark.content.base.network.stat.ContentStatistics;

import java.io.Serializable;

import unnamed.StringDecoder;

public final class SceneXiaomanFragment extends BaseFragment implements Response.Listener<SceneConfig>, Response.ErrorListener, IPluginViewState, XiaomanFragment, XiaomanExtra {
    private String configId;
    private SceneNetworkController networkController;

    private IPluginViewState viewStateDelegate;
    private View loadingView;
    private CommonErrorView errorView;

    /**
     * Set only by loadScene and cleared by destroy, so it is null before a config loads and after
     * teardown.
     */
    private XiaomanFragment pluginFragment;
    private XiaomanExtra extraFunction;
    /**
     * Config that arrived while getHost() was null, kept so that onAttach can load it.
     */
    private SceneConfig pendingConfig;

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments == null) return;
        // An id leads to a network fetch; otherwise a config in the arguments is loaded at once,
        // and a value that is not a SceneConfig is ignored.
        if (arguments.containsKey(StringDecoder.decode(""))) {
            configId = arguments.getString(StringDecoder.decode(""));
            loadConfig();
        } else if (arguments.containsKey(StringDecoder.decode(""))) {
            Serializable config = arguments.getSerializable(StringDecoder.decode(""));
            if (config instanceof SceneConfig) {
                onResponse((SceneConfig) config);
            }
        }
    }

    @Override
    protected void initView() {
        loadingView = findViewById(R.id.content_sdk_scene_xiaoman_layout_loading);
        errorView = (CommonErrorView) findViewById(R.id.content_sdk_scene_xiaoman_layout_error);
        errorView.setRefrshBtClickListner(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Retry runs the fetch again with the same configId.
                loadConfig();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.content_sdk_fragment_scene_xiaoman;
    }

    private void loadConfig() {
        // With no id there is nothing to fetch, so the error view is shown, and a retry from it
        // ends up in this same branch again.
        if (TextUtils.isEmpty(configId)) {
            ContentLog.notSupport(StringDecoder.decode(""));
            changeError(0);
            return;
        }
        changeLoading(0);
        // Created lazily once and reused for retries; results come back to onResponse or
        // onErrorResponse on this fragment.
        if (networkController == null) {
            networkController = new SceneNetworkController(requireContext());
        }
        networkController.getXiaomanConfig(configId)
                .success(this)
                .fail(this)
                .requestAfterLogin();
    }

    private void loadScene(SceneConfig config) {
        IXiaomanSceneModule module = Module.get(IXiaomanSceneModule.class);
        // requireActivity throws when the fragment is detached, which is why onResponse defers
        // this call until a host exists.
        XiaomanFragment xiaomanFragment = module.loadFragment(requireActivity(), config.placeId, config.adId, config.adInsertId);
        pluginFragment = xiaomanFragment;
        // The host callbacks may have been set before the plugin existed, so they are pushed to it
        // here; setExtraFunction covers the opposite order.
        if (extraFunction != null) {
            xiaomanFragment.setExtraFunction(extraFunction);
        }
        // The plugin reports its loading state to the delegate if one was given, and otherwise to
        // this fragment's own views.
        pluginFragment.setLoading(viewStateDelegate == null ? this : viewStateDelegate);
        // Using the child manager keeps the plugin inside this fragment's container, so it is
        // removed along with this fragment.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.content_sdk_scene_xiaoman_layout_content, pluginFragment.getNativeFragment())
                .commitAllowingStateLoss();
        ContentStatistics.newRequest(StringDecoder.decode(""))
                .config(config)
                .request();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        SceneConfig config = pendingConfig;
        // Clearing pendingConfig after loading stops a later attach from loading the same config a
        // second time.
        if (config != null) {
            loadScene(config);
            pendingConfig = null;
        }
    }

    @Override
    public void onDestroy() {
        destroy();
        super.onDestroy();
    }

    @Override
    public void onReceivedTitle(String title) {
        if (extraFunction != null) {
            extraFunction.onReceivedTitle(title);
        }
    }

    @Override
    public void onFinishActivity() {
        if (extraFunction != null) {
            extraFunction.onFinishActivity();
        }
    }

    @Override
    public void setExtraFunction(XiaomanExtra function) {
        this.extraFunction = function;
        if (pluginFragment != null) {
            pluginFragment.setExtraFunction(function);
        }
    }

    @Override
    public void changeError(int type) {
        if (viewStateDelegate != null) {
            viewStateDelegate.changeError(type);
        } else {
            // Type 0 shows the error view and any other value hides it, while the loading view is
            // hidden either way; for example, changeError(0) after a failed request shows the
            // error and removes the spinner.
            if (type == 0) {
                ViewUtils.show(errorView);
            } else {
                ViewUtils.hide(errorView);
            }
            ViewUtils.hide(loadingView);
        }
    }

    @Override
    public void changeLoading(int type) {
        if (viewStateDelegate != null) {
            viewStateDelegate.changeLoading(type);
        } else {
            // Type 0 shows the spinner and any other value hides it, while the error view is
            // hidden either way.
            if (type == 0) {
                ViewUtils.show(loadingView);
            } else {
                ViewUtils.hide(loadingView);
            }
            ViewUtils.hide(errorView);
        }
    }

    @Override
    public void setLoading(@Nullable IPluginViewState state) {
        // A null value makes this fragment fall back to its own views, and the same value is
        // forwarded to the plugin if one exists.
        viewStateDelegate = state;
        if (pluginFragment != null) {
            pluginFragment.setLoading(state);
        }
    }

    @Override
    public void onResponse(SceneConfig response) {
        // The response can arrive after the fragment has been detached, so the config is stored
        // instead of being loaded into a missing activity.
        if (getHost() == null) {
            pendingConfig = response;
            return;
        }
        pendingConfig = null;
        loadScene(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error gets a fixed fallback text; otherwise the error's own message is used,
        // which may itself be null.
        ToastUtils.showShort(error == null ? StringDecoder.decode("") : error.getMessage());
        changeError(0);
    }

    @Override
    public void destroy() {
        // The field is nulled so that a second call does nothing, since both the host activity's
        // onDestroy and this fragment's onDestroy call destroy.
        if (pluginFragment != null) {
            pluginFragment.destroy();
            pluginFragment = null;
        }
    }

    @Override
    public boolean backPressed() {
        // Returns false when there is no plugin, which leaves the back press to the host.
        return pluginFragment != null && pluginFragment.backPressed();
    }

    @Override
    public Fragment getNativeFragment() {
        return this;
    }
}
