/*
 * Activity lifecycle callback that logs the class name of each activity when it is created and
 * when it is destroyed; the other five callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xm.ark.content.base.ContentLog;

/**
 * 百度内容模块注册的页面生命周期回调：记录页面的创建和销毁
 */
public final class BaiduLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Logs only the fully qualified class name through ContentLog, with no tag or extra text
        // added.
        ContentLog.d(activity.getClass().getName());
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Same message as on creation, so a create and destroy pair shows up as two identical
        // lines.
        ContentLog.d(activity.getClass().getName());
    }
}
