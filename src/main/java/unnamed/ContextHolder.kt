package unnamed

import android.content.Context

/**
 * Implementation of [ContextProvider] holding a [Context].
 */
internal open class ContextHolder(@JvmField var context: Context) : ContextProvider
