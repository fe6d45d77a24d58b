/*
 * Shows a list of HealthAdvice entries as a two-column grid nested inside this holder. The init
 * block connects the inner RecyclerView to the anonymous adapter with a two-span GridLayoutManager
 * and hides the rl_ad_rect_marquee view. Items are not loaded here; callers fill mAdapter.items,
 * and each bind sets the title and info text and shows or hides the divider lines for that item's
 * position.
 */
package com.obraren.weather.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.tools.holder.BaseHolder
import com.obraren.weather.R
import com.obraren.weather.dialog.DialogHelper
import unnamed.HealthAdvice

class AirHealthAdviceHolder(itemView: View) : BaseHolder(itemView) {
    companion object {
        const val defaultIndex = 0
    }

    /**
     * Public so callers can set items. Item ids equal positions (resolveItemId), so an id stays
     * with a slot and does not follow an item when the list changes.
     */
    val mAdapter = object : BaseRecycleViewAdapter<HealthAdvice>() {

        override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.health_advice_item_layout, parent, false)
            return DialogHelper.ViewHolder(view)
        }

        override fun onBindItem(holder: RecyclerView.ViewHolder, position: Int) {
            // A position past the end of items leaves the row unbound instead of throwing.
            val item = items.getOrNull(position) ?: return
            holder.itemView.findViewById<TextView>(R.id.tv_info).text = item.info
            holder.itemView.findViewById<TextView>(R.id.tv_title).text = item.title
            val itemCount = items.size
            // Every row except the last one of the two-column grid gets a bottom line
            if (itemCount >= 2 && position < itemCount - if (itemCount % 2 == 0) 2 else itemCount % 2) {
                holder.itemView.findViewById<View>(R.id.view_bottom_line)?.visibility = View.VISIBLE
                (holder.itemView.findViewById<View>(R.id.view_bottom_line)?.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    // Left-column items (even positions) inset the line by cpt_18dp from the left.
                    // Right-column items (odd positions) inset it by cpt_14dp from the right.
                    it.leftMargin = if (position % 2 == 0) itemView.resources.getDimensionPixelSize(R.dimen.cpt_18dp) else 0
                }
                (holder.itemView.findViewById<View>(R.id.view_bottom_line)?.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.rightMargin = if ((position + 1) % 2 == 0) itemView.resources.getDimensionPixelSize(R.dimen.cpt_14dp) else 0
                }
            } else {
                holder.itemView.findViewById<View>(R.id.view_bottom_line)?.visibility =  View.GONE
            }
            // The vertical divider is hidden on every fourth item (positions 3, 7, 11 and so on)
            // and shown on all others.
            holder.itemView.findViewById<View>(R.id.view_right_line)?.visibility = if ((position + 1) % 4 == 0) View.GONE else View.VISIBLE
        }

        override fun resolveItemId(position: Int): Long {
            return position.toLong()
        }

    }

    init {
        itemView.findViewById<RecyclerView>(R.id.content_recycler_view)?.let { contentRecyclerView ->
            contentRecyclerView.adapter = mAdapter
            contentRecyclerView.layoutManager = GridLayoutManager(itemView.context,2)
        }
        itemView?.findViewById<View>(R.id.rl_ad_rect_marquee)?.let {
            it.visibility = View.GONE
        }
    }

}
