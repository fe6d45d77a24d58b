/*
 * Wraps a non-null item view for a RecyclerView row and carries a mutable city name.
 */
package com.obraren.littleweather.page.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GreatUtilsHolder(itemView: View?, var cityName: String) : RecyclerView.ViewHolder(
    itemView!!
) {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
