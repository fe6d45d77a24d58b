/*
 * Observes a tab list and rebuilds the fragment's tab pager from it. A null emission is ignored.
 * Otherwise it copies the list into the fragment's tabs, marks the tab at selectedPosition as
 * selected, and, when initialTab is 0, may store ids of certain named tabs in MMVK. It then
 * notifies the previous adapter and installs a new inner adapter on the view pager.
 */
package unnamed

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.wallpaper.databinding.FragmentLazyHomeInnerBinding
import com.quavafen.wallpaper.realpage.home.LazyHomeInnerFrg
import com.quavafen.wallpaper.realpage.home.LazyHomeTab
import com.quavafen.wallpaper.realpage.home.adapter.LazyHomeInnerAdapter
import com.quavafen.wallpaper.utils.MMVK
import kotlin.jvm.JvmField

class LazyHomeListObserver(@JvmField val fragment: LazyHomeInnerFrg) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A null value passes this cast and fails the check below, so nothing changes.
        val list = value as List<LazyHomeTab?>?
        val defaultPosition: Int = LazyHomeInnerFrg.defaultPosition
        if (list != null) {
            // Clearing first makes the tabs match this emission instead of adding to earlier ones.
            fragment.tabs.clear()
            fragment.tabs.addAll(list)
            if (fragment.tabs.size > 0) {
                // selectedPosition must be a valid index, and that tab must be non-null, or this
                // line throws.
                fragment.tabs.get(fragment.selectedPosition)!!.setSelect(true)

                val initialTab: Int? = fragment.initialTab
                // A null initialTab fails this equality test, so the id lookup is skipped.
                if (initialTab == 0) {
                    for (temp in fragment.tabs.indices) {
                        // A tab matching the first name stores its id under logTagSecond, and one
                        // matching the second name stores it under logTagThird. A later match
                        // overwrites an earlier id.
                        if (StringDecoder.decode("") == fragment.tabs[temp].getName()) {
                            val id: Int = fragment.tabs[temp].getId()
                            val logTagMain = LogTags2.logTagMain
                            MMVK.putInt(LogTags2.logTagSecond, id)
                        } else if (StringDecoder.decode("") == fragment.tabs[temp].getName()) {
                            val id: Int = fragment.tabs[temp].getId()
                            val logTagMain = LogTags2.logTagMain
                            MMVK.putInt(LogTags2.logTagThird, id)
                        }
                    }
                }
            }

            // The old adapter is refreshed before a new one replaces it below.
            if (fragment.listAdapter != null) {
                (fragment.listAdapter as RecyclerView.Adapter<*>).notifyDataSetChanged()
            }
            val innerAdapter: LazyHomeInnerAdapter =
                LazyHomeInnerAdapter(fragment.adapterContext, fragment.tabs, fragment)
            fragment.innerAdapter = innerAdapter
            val binding: FragmentLazyHomeInnerBinding =
                fragment.binding as FragmentLazyHomeInnerBinding
            // A new adapter is set on every emission. Swiping is turned off and up to three
            // offscreen pages are kept on each side.
            binding.viewPager.setAdapter(innerAdapter)
            binding.viewPager.setUserInputEnabled(false)
            binding.viewPager.setOffscreenPageLimit(3)
        }
    }
}
