/*
 * Holds the root LinearLayout of the 24-hour holder layout and the NestRecyclerView inside it,
 * both fixed at construction; getRoot returns the root so the owner can attach it.
 */
package com.quavafen.template.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obraren.littleweather.page.view.NestRecyclerView;

public final class GreatWeather24hourHolderLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NestRecyclerView recyclerView;

  public GreatWeather24hourHolderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NestRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
