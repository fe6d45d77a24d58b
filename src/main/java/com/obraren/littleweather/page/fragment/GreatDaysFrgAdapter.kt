/*
 * Feeds a ViewPager2 with GreatDaysFragment pages taken straight from the mutable list, so the
 * page count and each position follow the list as it currently stands.
 */
package com.obraren.littleweather.page.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class GreatDaysFrgAdapter(fragment: Fragment, var fragments: MutableList<GreatDaysFragment>) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount() = fragments?.size ?: 0

    override fun createFragment(position: Int): Fragment = fragments[position]

}
