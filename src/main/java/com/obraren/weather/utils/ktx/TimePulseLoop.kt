/*
 * Runs a repeating pulse in the calling coroutine. After a one-second wait, and then every four
 * seconds, it fires the TimePulse callbacks whenever enabled is true, with onMainPulse switched to
 * the main thread. Each callback is awaited, so the period is four seconds plus the callback time.
 */
package com.obraren.weather.utils.ktx

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.StringDecoder
import unnamed.TimePulse

suspend fun CoroutineScope.runTimePulse(timePulse: TimePulse) {
    //冷却1秒
    delay(1_000)
    if (timePulse.enabled) {
        timePulse.onPulse?.invoke()
        timePulse.onMainPulse?.let { onMainPulse ->
            withContext(Dispatchers.Main) { onMainPulse() }
        }
    }
    // The loop runs while the Job is active, or without end if the context has no Job.
    // Cancellation also ends the loop inside delay.
    while (this.coroutineContext[Job]?.isActive != false) {
        delay(4_000)
        if (timePulse.enabled) {
            timePulse.onPulse?.invoke()
            timePulse.onMainPulse?.let { onMainPulse ->
                withContext(Dispatchers.Main) { onMainPulse() }
            }
        }
        StringDecoder.decode("")
    }
}
