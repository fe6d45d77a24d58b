/*
 * Binds the inner home fragment layout: a LinearLayout root with a RecyclerView of tabs and a
 * ViewPager2. inflate builds the layout, optionally attaches it, and finds both children by id to
 * build the binding.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavafen.wallpaper.R;

public final class FragmentLazyHomeInnerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTabs;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentLazyHomeInnerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvTabs,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.rvTabs = rvTabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLazyHomeInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, then added by hand when requested. Passing null as parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_lazy_home_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root must be a LinearLayout or the cast fails. A missing id gives null despite the
    // @NonNull marks.
    return new FragmentLazyHomeInnerBinding((LinearLayout) root,
        (RecyclerView) root.findViewById(R.id.rv_tabs), (ViewPager2) root.findViewById(R.id.view_pager));
  }
}
