/*
 * View binding for the lazy home fragment layout. The static bind method takes the inflated root,
 * finds each child by id, casts it and passes it to the constructor. The constructor keeps only
 * some of the views it receives. getRoot returns the RelativeLayout root so the fragment can
 * attach it.
 */
package com.quavafen.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obraren.tools.view.FakeStatusBar;
import com.quavafen.wallpaper.R;

public final class FragmentLazyHomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEnvelope;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView tvFloatBtn;

  /**
   * fakeStatusBar and tvCashValue are accepted to match bind's lookups but are not stored in any
   * field.
   */
  public FragmentLazyHomeBinding(@NonNull RelativeLayout rootView, @NonNull FakeStatusBar fakeStatusBar,
      @NonNull ImageView ivEnvelope, @NonNull TabLayout tabLayout, @NonNull TextView tvCashValue,
      @NonNull View view, @NonNull ViewPager2 viewPager, @NonNull TextView tvFloatBtn) {
    this.rootView = rootView;
    this.ivEnvelope = ivEnvelope;
    this.tabLayout = tabLayout;
    this.view = view;
    this.viewPager = viewPager;
    this.tvFloatBtn = tvFloatBtn;
  }

  @NonNull
  public static FragmentLazyHomeBinding bind(@NonNull View rootView) {
    // A root that is not a RelativeLayout, or a child of the wrong type, makes the cast throw
    // ClassCastException; the lookups themselves are not checked.
    return new FragmentLazyHomeBinding((RelativeLayout) rootView,
        (FakeStatusBar) rootView.findViewById(R.id.fake_status_bar), (ImageView) rootView.findViewById(R.id.iv_envelope),
        (TabLayout) rootView.findViewById(R.id.tab_layout), (TextView) rootView.findViewById(R.id.tv_cash_value),
        rootView.findViewById(R.id.view), (ViewPager2) rootView.findViewById(R.id.view_pager),
        (TextView) rootView.findViewById(R.id.tv_float_btn));
  }

  @Override
  @NonNull
  public View getRoot() {
    // The same view given to bind, so it is the layout's root, not a child view.
    return rootView;
  }
}
