/*
 * Holds the delay, interval, enabled flag and callbacks for a repeating pulse. start hands this
 * object to runTimePulse inside a coroutine on the Default dispatcher.
 */
package unnamed

import com.obraren.weather.utils.ktx.runTimePulse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 定时脉冲：启动后按间隔在主线程回调 [onMainPulse]，在后台回调 [onPulse]
 */
class TimePulse(
    val delayMillis: Long,
    val intervalMillis: Long,
    var onMainPulse: (() -> Unit)?
) {
    /** 每次脉冲前检查，关闭时跳过脉冲 */
    var enabled = true
    var onPulse: (() -> Unit)? = null
    private var job: Job? = null

    fun start() {
        // Calling start again while the job is active does nothing, so at most one loop runs from
        // this object. Once the job ends, start launches a new one.
        if (job?.isActive == true) {
            return
        }
        // The scope is not kept; the job field is the only handle to the running loop.
        job = CoroutineScope(Dispatchers.Default).launch { runTimePulse(this@TimePulse) }
    }
}
