package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * 单参数的函数回调，即 Kotlin 的 (P) -> R
 */
public interface AdCallbackHolder<P, R> extends Function1<P, R> {
}
