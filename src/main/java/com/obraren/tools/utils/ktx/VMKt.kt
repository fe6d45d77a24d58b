package com.obraren.tools.utils.ktx

import androidx.annotation.Keep

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

import unnamed.MainDispatcher
import unnamed.ResolverHolder

/**
 * 说明: VM 的 协程的扩展
 */

/**
 * 倒计时的协程
 * @param total 倒计时长
 * @param onTick 下一跳逻辑
 * @param onFinish 完成的回调
 * @param scope 协程域
 * @param delay 间隔时间
 */
@Keep
fun countDownCoroutines(
    total: Int,
    onTick: (Int) -> Unit,
    onFinish: () -> Unit,
    scope: CoroutineScope,
    delay: Long,
): Job {
    return flow {
        for (i in total downTo 0) {
            emit(i)
            delay(delay)
        }
    }.flowOn(ResolverHolder.RESOLVER).onCompletion { onFinish.invoke() }.onEach { onTick.invoke(it) }
        .flowOn(MainDispatcher.dispatcher).launchIn(scope)
}

/**
 * 出错时交给 [bloc] 处理
 */
@Keep
fun <T> Flow<T>.catchError(bloc: (Throwable) -> Unit): Flow<T> = catch { bloc.invoke(it) }

@Keep
fun <T> Flow<T>.next(bloc: suspend (T) -> Unit): Flow<T> = onEach { bloc(it) }.catch {
    // 忽略上游异常
}
