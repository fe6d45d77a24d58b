/*
 * Watches touches on the day list without ever claiming them. When the list's last item is a
 * MurphyNewsHolder, it checks whether that item is fully visible. If so, parents are told not to
 * intercept touches that land inside it, and a parent Weather15DayFragment gets its refresh
 * disabled and its back view shown. If that item is not fully visible, the parent's
 * disableRefreshAndHideBack is called instead.
 */
package com.obraren.weather

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.obraren.weather.fragment.Weather15DayFragment
import com.obraren.weather.holder.MurphyNewsHolder

class DayWeatherTouchListener(val fragment: DayWeatherFragment) : RecyclerView.OnItemTouchListener {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // The non-null assertion requires the fragment's view and its list to exist whenever a
        // touch arrives.
        val layoutManager = fragment.view?.findViewById<RecyclerView>(R.id.content_recycler_view)!!.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val lastIndex = layoutManager.itemCount - 1;
            // This is null when the last item is not laid out, and then nothing changes.
            val lastView = layoutManager.findViewByPosition(lastIndex)
            if (lastView != null) {
                val holder = rv.getChildViewHolder(lastView)
                if (holder is MurphyNewsHolder) {
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == lastIndex) {
                        // rawX and rawY are screen coordinates. A touch inside the news item
                        // passes true, which stops ancestor views from taking the gesture; a touch
                        // outside it passes false, which lets them take it again.
                        rv.requestDisallowInterceptTouchEvent(holder.isPointInView(e.rawX, e.rawY));
                        if (fragment.parentFragment is Weather15DayFragment) {
                            (fragment.parentFragment as Weather15DayFragment).view?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.setEnableRefresh(false);
                            (fragment.parentFragment as Weather15DayFragment).view?.findViewById<View>(R.id.rl_back)!!.visibility = View.VISIBLE;
                        }
                    } else {
                        if (fragment.parentFragment is Weather15DayFragment) {
                            (fragment.parentFragment as Weather15DayFragment).disableRefreshAndHideBack();
                        }
                    }
                }
            }
        }
        // Returning false leaves every event to the children and to the RecyclerView's own
        // scrolling.
        return false;

    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // 响应触摸事件的回调（RecyclerView 事件向下传递的过程）

    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // RecyclerView 相关的中断触摸事件的回调
    }
}
