/*
 * Runnable wrapper that runs the activity's scheduled task whenever it is executed.
 */
package unnamed

import com.quavafen.template.module.main.MainActivity

class MainActivityRunnable(val mainActivity: MainActivity) : Runnable {

    override fun run() {
        mainActivity.runScheduledTask()
    }
}
