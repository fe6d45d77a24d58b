/*
 * Open base RecyclerView view holder for subclasses to extend; it adds nothing to ViewHolder.
 */
package com.obraren.tools.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class BaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
