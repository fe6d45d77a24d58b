/*
 * Deletes the cached entry at a fixed adapter position and then reloads the fragment's data. It
 * runs as a no-argument function, so the adapter, position and fragment are all captured when it
 * is built.
 */
package com.obraren.weather.smartnotify

import androidx.lifecycle.lifecycleScope
import com.obraren.tools.adapter.BaseRecycleViewAdapter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppContextHolder2
import unnamed.AppDatabaseManager
import unnamed.CacheEntity
import unnamed.ResolverHolder

//删除城市天气数据信息
internal class ShowItemViewAction(
    private val adapter: BaseRecycleViewAdapter<CacheEntity>,
    private val position: Int,
    private val fragment: SmartNotifyFragment
) : () -> Unit {
    override fun invoke() {
        // If the position no longer exists in the adapter's items, getOrNull returns null and
        // nothing happens.
        adapter.items.getOrNull(position)?.let {
            // Runs in the fragment's lifecycleScope, so the work is cancelled if the fragment is
            // destroyed.
            fragment.lifecycleScope.launch {
                // The delete runs on SECONDARY_RESOLVER. requestData(true) runs only after
                // withContext returns, so the reload sees the deleted row gone.
                withContext(ResolverHolder.SECONDARY_RESOLVER) {
                    AppDatabaseManager.getInstance(AppContextHolder2.Holder.instance.context).database?.areaDao()?.delete(it)
                }
                //刷新数据
                fragment.viewModel.requestData(true)
            }
        }
    }
}
