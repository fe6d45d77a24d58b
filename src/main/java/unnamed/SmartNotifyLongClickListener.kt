/*
 * Long-click handler for one position of the subscribed city adapter. It shows the fragment's
 * delete dialog and wires its confirm button to dismiss the dialog, delete the entity through the
 * area DAO on ResolverHolder.SECONDARY_RESOLVER, then reload through the view model.
 */
package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.weather.R
import com.obraren.weather.smartnotify.SmartNotifyFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 长按订阅的城市：弹出删除对话框，确定后删除这个城市的提醒并刷新页面
 */
class SmartNotifyLongClickListener(
    val fragment: SmartNotifyFragment,
    val adapter: BaseRecycleViewAdapter<CacheEntity>,
    val position: Int
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        // A null item list or a stale position returns false, and no dialog is shown.
        val entity = adapter.items?.getOrNull(position) ?: return false
        val dialog = fragment.deleteDialog
        dialog.show(fragment.childFragmentManager, StringDecoder.decode(""))
        // Runs the show transaction now so that dialog.view exists and the confirm button can be
        // found.
        fragment.childFragmentManager.executePendingTransactions()
        dialog.view?.findViewById<View>(R.id.smart_notify_ok)?.setOnClickListener {
            dialog.dismissAllowingStateLoss()
            fragment.lifecycleScope.launch {
                withContext(ResolverHolder.SECONDARY_RESOLVER) {
                    AppDatabaseManager.getInstance(ActivityHolder2.Holder.INSTANCE.context).database.areaDao().delete(entity)
                }
                fragment.viewModel.requestData(false)
            }
        }
        return true
    }
}
