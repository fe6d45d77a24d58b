/*
 * A proxy handler that forwards every call to target. For calls named reportSizeConfigurations,
 * any exception is swallowed and null is returned.
 */
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class ReportSizeInvocationHandler(private val target: Any) : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method, args: Array<Any?>?): Any? {
        if ("reportSizeConfigurations" == method.name) {
            return try {
                method.invoke(target, *(args ?: emptyArray<Any?>()))
            } catch (e: Exception) {
                null
            }

        }
        // A null args array, which is what a call without arguments passes, is spread as an empty
        // array.
        return method.invoke(target, *(args ?: emptyArray<Any?>()))
    }
}
