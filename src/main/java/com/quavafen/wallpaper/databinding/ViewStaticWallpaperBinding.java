/*
 * View binding for the static wallpaper layout. It holds the ConstraintLayout root together with
 * its control view and image view, and getRoot returns that root.
 */
package com.quavafen.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.wallpaper.view.ControlView;

public final class ViewStaticWallpaperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ControlView controlView;

  @NonNull
  public final ImageView imageView;

  /**
   * Each argument is stored as given, with no lookup or checking.
   */
  public ViewStaticWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControlView controlView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.controlView = controlView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
