/*
 * Pages a fixed list of fragments through ViewPager2: the item count is the list size, and each
 * position returns the fragment stored at that index.
 */
package com.oppo.news.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ChannelPagerAdapter(
    val mFragments: List<Fragment>,
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {
    override fun createFragment(position: Int): Fragment {
        return mFragments[position]
    }

    // Return the size of the collection being paged
    override fun getItemCount(): Int {
        return mFragments.size
    }

}
