/*
 * ViewHolder that only wraps the item view it is given.
 */
package com.obraren.main.weather.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AirRankCityADHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
