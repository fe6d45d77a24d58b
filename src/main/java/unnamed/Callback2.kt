package unnamed

/**
 * 无参数的函数回调，即 () -> R
 */
typealias Callback2<R> = () -> R
