/*
 * Internal coroutine exception hook, deprecated at error level so calls to it from outside code
 * fail to compile.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

@Deprecated(
    level = DeprecationLevel.ERROR,
    message = "This is internal API and may be removed in the future releases"
)
@InternalCoroutinesApi
interface ExceptionHandlerInternal : Disposable2 {
    @InternalCoroutinesApi
    fun handleException(exception: Throwable): Boolean
}
