/*
 * Keeps typed references to a 15-day holder layout: its root, a NestRecyclerView for the rows, a
 * clickable LinearLayout and a title text view. The constructor stores them and getRoot returns
 * the root.
 */
package com.quavafen.template.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obraren.littleweather.page.view.NestRecyclerView;
import com.obraren.tools.view.textview.RegularTextView;

public final class GreatWeather15dayLinearHolderLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NestRecyclerView recyclerView;

  @NonNull
  public final LinearLayout clickableView;

  @NonNull
  public final RegularTextView tvTitle;

  /**
   * Nothing here checks the arguments for null, despite the annotations.
   */
  public GreatWeather15dayLinearHolderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NestRecyclerView recyclerView, @NonNull LinearLayout clickableView,
      @NonNull RegularTextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.clickableView = clickableView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
