/*
 * Adds nothing to BaseHolder; it only wraps the given item view.
 */
package com.obraren.weather.holder

import android.view.View
import com.obraren.tools.holder.BaseHolder

class GapHolder(itemView: View) : BaseHolder(itemView)
