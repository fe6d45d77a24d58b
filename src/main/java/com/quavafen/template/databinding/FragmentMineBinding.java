/*
 * Wraps the root LinearLayout of a layout that has no child views referenced by id.
 */
package com.quavafen.template.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentMineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Only casts the root; a view that is not a LinearLayout throws ClassCastException here.
    return new FragmentMineBinding((LinearLayout) rootView);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
