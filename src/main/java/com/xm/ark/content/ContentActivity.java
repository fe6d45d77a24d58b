/*
 * Shows one content page. It reads a title, content id and session id from the launching intent,
 * puts the title in the action bar, and requests a content config over the network. It then
 * replaces the content container with a fragment chosen by the config's type and platform. Loading
 * and error views are switched by the request callbacks, and also by fragments through the
 * IPluginViewState methods, since the activity hands itself to them. Views are bound in onCreate
 * before refreshView runs, because requestContent touches loadingView and errorView right away.
 */
package com.xm.ark.content;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.ad.view.CommonErrorView;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.IPluginViewState;
import com.xm.ark.content.base.IPluginWithViewState;
import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.info.baidu.ContentBaiduInfoFragment;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.model.ContentConfigPlatform;
import com.xm.ark.content.base.model.ContentConfigType;
import com.xm.ark.content.base.module.IBaiduModule;
import com.xm.ark.content.base.module.Module;
import com.xm.ark.content.base.network.ContentNetworkController;
import com.xm.ark.widget.CommonActionBar;

import java.util.List;

import unnamed.StringDecoder;

/**
 * 资讯页面
 */
public class ContentActivity extends BaseActivity implements IPluginViewState {
    /**
     * These views are assigned only in onCreate and are null before it, so refreshView,
     * requestContent and showContent must not run earlier.
     */
    public CommonActionBar actionBar;
    public View loadingView;
    public CommonErrorView errorView;

    /**
     * When this is empty, refreshView sends no request, so the loading view is never shown and the
     * page stays blank apart from the title.
     */
    public String contentId;
    public String title;
    // 是否拉起app
    public boolean relaunchAppOnFinish = false;
    /**
     * Copied onto each received config in the success callback, and passed to the network
     * controller for the request.
     */
    public String sessionId;



    /**
     * Chooses the page from the config: INFO with BAIDU builds a ContentBaiduInfoFragment, and
     * HOT_SEARCH with BAIDU asks the Baidu module for a fragment. Any other type or platform is
     * only logged, which leaves the loading view showing. A null config hides loading and shows
     * the error view.
     */
    public static void showContent(ContentActivity activity, ContentConfig config) {
        if (config == null) {
            ViewUtils.hide(activity.loadingView);
            ViewUtils.show(activity.errorView);
            return;
        }

        String type = config.type;
        String platform = config.platform;
        String contentPosId = config.contentPosId;
        // 信息流
        if (ContentConfigType.INFO.getType().equals(type)) {
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {

                ContentBaiduInfoFragment fragment = new ContentBaiduInfoFragment();
                Bundle bundle = new Bundle();
                // The whole config travels in the fragment arguments, which works because
                // putSerializable accepts only a Serializable value.
                bundle.putSerializable(StringDecoder.decode(""), config);
                fragment.setArguments(bundle);
                // The INFO fragment gets the activity as its view-state target, so it, not this
                // method, hides the loading view later through changeLoading or changeError.
                fragment.pluginViewState = activity;

                FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.content_sdk_content_layout_content, fragment);
                // The config arrives asynchronously, so the commit may happen after the state has
                // been saved; commitAllowingStateLoss lets the replace go ahead rather than throw,
                // at the cost of losing it if the state is restored.
                fragmentTransaction.commitAllowingStateLoss();

            } else {
                // Unsupported platform for INFO: nothing replaces the container and the loading
                // view stays visible.
                ContentLog.e(StringDecoder.decode("") + type);
            }
            // 热搜信息流
        } else if (ContentConfigType.HOT_SEARCH.getType().equals(type)) {
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                // The loader parameters carry only the content position id; the config itself is
                // passed separately to createLoader.
                InfoParams infoParams = InfoParams.newBuilder(contentPosId).build();

                Fragment fragment = Module.get(IBaiduModule.class).createLoader(activity,
                        infoParams, config).loadFragment(String.valueOf(1090));

                FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.content_sdk_content_layout_content, fragment);
                fragmentTransaction.commitAllowingStateLoss();

                // A fragment that manages its own loading state gets the activity for that
                // purpose. Otherwise nothing else would hide the spinner, so it is hidden at once.
                if (fragment instanceof IPluginWithViewState) {
                    ((IPluginWithViewState) fragment).setLoading(activity);
                } else {
                    ViewUtils.hide(activity.loadingView);
                }

            } else {
                ContentLog.e(StringDecoder.decode("") + type);
            }

        } else {
            // Unknown content type: only logged, with the loading view left visible.
            ContentLog.e(StringDecoder.decode("") + type);
        }



    }

    /**
     * Always hides loading first, so loading and error are never both visible through these two
     * methods. The error view is shown only for VISIBLE; INVISIBLE or GONE both hide it.
     */
    @Override
    public void changeError(int visibility) {
        ViewUtils.hide(loadingView);
        if (visibility == View.VISIBLE) {
            ViewUtils.show(errorView);
        } else {
            ViewUtils.hide(errorView);
        }
    }

    /**
     * Mirror of changeError: always hides the error view, and shows loading only for VISIBLE.
     */
    @Override
    public void changeLoading(int visibility) {
        ViewUtils.hide(errorView);
        if (visibility == View.VISIBLE) {
            ViewUtils.show(loadingView);
        } else {
            ViewUtils.hide(loadingView);
        }
    }

    /**
     * An empty title leaves the action bar as it was, so an onNewIntent without a title keeps the
     * previous heading even though the title field is now null.
     */
    public final void refreshView() {
        if (!TextUtils.isEmpty(title)) {
            actionBar.setTitle(title);
        }
        if (!TextUtils.isEmpty(contentId)) {
            requestContent();
        }
    }

    /**
     * The base finish runs first. The flag is cleared before relaunching, so a second finish call
     * does not relaunch again. When no other task of this app can be brought forward
     * (moveTaskToFront returns null), the app is started from its package name instead.
     */
    @Override
    public void finish() {
        super.finish();

        if (relaunchAppOnFinish) {
            relaunchAppOnFinish = false;
            ContentLog.developD(StringDecoder.decode(""));

            ComponentName name = moveTaskToFront(this, ContentActivity.class.getName());
            if (name == null) {
                AppUtils.launchApp(this, getPackageName());
            }
        }
    }

    /**
     * 激活已运行的应用的栈顶Activity
     *
     * @return 被唤醒任务的根Activity，未找到或无权限时返回null
     */
    public static ComponentName moveTaskToFront(Context context, String ignoreName) {
        // Scans up to 200 running tasks. The first task whose base activity belongs to this
        // package and is not the ignored class is moved to the front, and its base activity is
        // returned. A SecurityException, or no match, gives null. For example, with tasks [other
        // app, this app's ContentActivity, this app's main activity], the third one is chosen.
        ComponentName component = null;
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        List<ActivityManager.RunningTaskInfo> recentTasks = mActivityManager.getRunningTasks(200);

        for (ActivityManager.RunningTaskInfo task : recentTasks) {
            component = task.baseActivity;
            boolean isAppRunning = task.baseActivity.getPackageName().equals(context.getPackageName());
            if (isAppRunning && !task.baseActivity.getClassName().equals(ignoreName)) {
                try {
                    mActivityManager.moveTaskToFront(task.id, 0);//参数1 要唤醒的栈id 参数2 flags
                    mActivityManager.moveTaskToFront(task.id, 0);
                    mActivityManager.moveTaskToFront(task.id, 0);
                    mActivityManager.moveTaskToFront(task.id, 0);
                    return component;
                } catch (SecurityException e) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * A null intent leaves all three fields unchanged. Otherwise each field is overwritten, and it
     * becomes null when its extra is absent.
     */
    public final void readIntentExtras(Intent intent) {
        if (intent == null) {
            return;
        }

        title = intent.getStringExtra(StringDecoder.decode(""));
        contentId = intent.getStringExtra(StringDecoder.decode(""));
        sessionId = intent.getStringExtra(StringDecoder.decode(""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        readIntentExtras(intent);
        if (intent != null) {
            // The relaunch flag is read only from the creating intent; onNewIntent never changes
            // it.
            relaunchAppOnFinish = intent.getBooleanExtra(StringDecoder.decode(""), false);
        }

        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.content_sdk_activity_content);

        actionBar = findViewById(R.id.content_sdk_content_layout_actionbar);
        loadingView = findViewById(R.id.content_sdk_content_layout_loading);
        errorView = findViewById(R.id.content_sdk_content_layout_error);

        // The back button routes through finish, and the error view's retry button routes through
        // reload.
        actionBar.setBackButtonOnClickListener(new BackClickListener(this));
        errorView.setRefrshBtClickListner(new RefreshClickListener(this));

        // Runs only after all views and listeners are bound, because it may start a request that
        // shows the loading view at once.
        refreshView();
    }

    /**
     * A reused instance re-reads the extras from the new intent and repeats the title update and
     * the request. getIntent() still returns the original intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntentExtras(intent);
        refreshView();
    }


    /**
     * Reruns the request with the current contentId and sessionId, without re-reading any intent.
     */
    public static void reload(ContentActivity activity) {
        activity.requestContent();
    }


    /**
     * Shows loading and hides the error view, then builds a new controller for each call, which
     * starts the request through requestAfterLogin. On success, a null config shows the error
     * view; any other config gets the session id and goes to showContent. On failure, the error
     * view is shown and the error is logged.
     */
    public final void requestContent() {
        ViewUtils.hide(errorView);
        ViewUtils.show(loadingView);


        ContentNetworkController controller = new ContentNetworkController(this);
        controller.setSessionId(this.sessionId);
        controller.getContentConfig(contentId)
                .success(new Response.Listener<ContentConfig>() {
                    @Override
                    public void onResponse(ContentConfig response) {

                        if (response == null)  {
                            ViewUtils.hide(getLoadingView(ContentActivity.this));
                            ViewUtils.show(getErrorView(ContentActivity.this));
                        } else {
                            // The session id is read when the response arrives, so if onNewIntent
                            // changed it in the meantime, the newer id is attached.
                            response.setSessionId(getSessionId(ContentActivity.this));
                            ContentActivity.showContent(ContentActivity.this, response);
                        }
                    }
                })
                .fail(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ViewUtils.hide(getLoadingView(ContentActivity.this));
                        ViewUtils.show(getErrorView(ContentActivity.this));
                        ContentLog.e(error);
                    }
                })
                .requestAfterLogin();
    }

    /**
     * Static accessors that the anonymous Volley listeners above use to reach the activity's
     * fields.
     */
    public static View getLoadingView(ContentActivity activity) {
        return activity.loadingView;
    }

    public static CommonErrorView getErrorView(ContentActivity activity) {
        return activity.errorView;
    }

    public static String getSessionId(ContentActivity activity) {
        return activity.sessionId;
    }

}
