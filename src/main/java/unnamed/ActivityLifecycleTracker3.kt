/*
 * Tracks whether the app is in the foreground by counting started activities on a shared
 * AppLifecycleState: each start raises startedCount and clears inBackground, and each stop lowers
 * it.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * description 应用生命周期跟踪器
 */
class ActivityLifecycleTracker3(@JvmField val owner: AppLifecycleState) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        AdLogger.log(activity.javaClass.simpleName + EncodedStrings.decode(""))
        // Android starts the next activity before stopping the previous one, so switching screens
        // moves the count 1, 2, 1 and never reaches zero.
        owner.startedCount++
        owner.inBackground = false
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        AdLogger.log(activity.javaClass.simpleName + EncodedStrings.decode(""))
        // The app counts as in background once no activity is started any more
        if (--owner.startedCount == 0) {
            owner.inBackground = true
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
