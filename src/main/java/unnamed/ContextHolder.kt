package unnamed

import android.content.Context

/**
 * Implementation of [ContextProvider] holding a [Context].
 */
internal open class ContextHolder(@JvmField var context: Context) : ContextProvider {

    fun getContext(): Context = context

    /** 应用级的 [ContextHolder] */
    object Holder : ContextHolder(AdSdkCore.getAppContext()) {
        @JvmField
        val owner: ContextHolder = this
    }
}
