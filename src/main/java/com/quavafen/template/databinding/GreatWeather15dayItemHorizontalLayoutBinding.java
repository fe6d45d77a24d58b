/*
 * Holds only the root LinearLayout of a 15-day item layout, which the constructor stores and
 * getRoot returns; there is no bind method here.
 */
package com.quavafen.template.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GreatWeather15dayItemHorizontalLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public GreatWeather15dayItemHorizontalLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
