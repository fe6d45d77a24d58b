package com.quavafen.template.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentMineBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    return new FragmentMineBinding((FrameLayout) rootView);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
