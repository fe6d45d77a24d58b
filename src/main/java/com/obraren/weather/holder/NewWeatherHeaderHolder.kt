/*
 * Declares a header holder that adds nothing to BaseHolder; its constructor is protected.
 */
package com.obraren.weather.holder

import android.view.View
import com.obraren.tools.holder.BaseHolder

class NewWeatherHeaderHolder protected constructor(itemView: View) : BaseHolder(itemView)
