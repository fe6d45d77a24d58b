/*
 * Binds the sunrise and sunset section: a RiseView drawing the sun's path, two bold texts for the
 * times, and two container rows. The constructor only stores the views it is given, and getRoot
 * returns the outer ConstraintLayout.
 */
package com.quavafen.template.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obraren.littleweather.page.view.RiseView;
import com.obraren.tools.view.textview.FakeBoldTextView;

public final class GreatWeatherSunBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * A RiseView subclass, so callers can drive its own drawing methods directly instead of casting.
   */
  @NonNull
  public final RiseView sunRiseView;

  @NonNull
  public final FakeBoldTextView tvSunrise;

  @NonNull
  public final FakeBoldTextView tvSunset;

  /**
   * Assigns the views as passed; nothing is null-checked at runtime despite the annotations.
   */
  public GreatWeatherSunBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull RiseView sunRiseView, @NonNull FakeBoldTextView tvSunrise,
      @NonNull FakeBoldTextView tvSunset) {
    this.rootView = rootView;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.sunRiseView = sunRiseView;
    this.tvSunrise = tvSunrise;
    this.tvSunset = tvSunset;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
