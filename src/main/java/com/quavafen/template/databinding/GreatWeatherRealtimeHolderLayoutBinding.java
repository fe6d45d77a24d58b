/*
 * Holds direct references to every view of one realtime-weather layout, so callers use fields
 * instead of repeated lookups. The class finds no views itself. Whoever constructs it must already
 * have each view and pass it to the constructor, which stores it in a final field. getRoot hands
 * back the outer ConstraintLayout, as the ViewBinding contract requires.
 */
package com.quavafen.template.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.littleweather.page.view.ExcludeFontPaddingTextView;
import com.obraren.tools.view.textview.FakeBoldTextView;

public final class GreatWeatherRealtimeHolderLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is a separate field from clRoot even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The warning banner is a RecyclerView, so its rows come from whatever adapter a caller
   * attaches.
   */
  @NonNull
  public final RecyclerView bannerWarning;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout clEpidemicEntrance;

  @NonNull
  public final ImageView ivAirQuality;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivVoicePlay;

  @NonNull
  public final ImageView ivVoicePlayBg;

  @NonNull
  public final ImageView ivWeather;

  /**
   * The numbered LinearLayouts carry no role in their names. Check the layout before relying on
   * any one of them.
   */
  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final LinearLayout llWeatherRadar;

  /**
   * A Lottie animation view, kept beside ivVoicePlay and ivVoicePlayBg, so both an image and an
   * animation are reachable for the voice-play control.
   */
  @NonNull
  public final LottieAnimationView lottieVoicePlaying;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvEpidemicEntrance;

  /**
   * Typed as ExcludeFontPaddingTextView rather than TextView, so callers can use that subclass's
   * own methods on the temperature text.
   */
  @NonNull
  public final ExcludeFontPaddingTextView tvTemperature;

  @NonNull
  public final TextView tvUltraviolet;

  /**
   * Typed as FakeBoldTextView, so code setting the description works against that subclass.
   */
  @NonNull
  public final FakeBoldTextView tvWeatherDescription;

  @NonNull
  public final TextView tvWet;

  @NonNull
  public final TextView tvWind;

  /**
   * Declared only as View, so callers get no widget-specific methods for it without a cast.
   */
  @NonNull
  public final View view;

  public GreatWeatherRealtimeHolderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bannerWarning, @NonNull ConstraintLayout clRoot,
      @NonNull LinearLayout clEpidemicEntrance, @NonNull ImageView ivAirQuality,
      @NonNull ImageView ivBg, @NonNull ImageView ivVoicePlay, @NonNull ImageView ivVoicePlayBg,
      @NonNull ImageView ivWeather, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayout8,
      @NonNull LinearLayout llCalendar, @NonNull LinearLayout llWeatherRadar,
      @NonNull LottieAnimationView lottieVoicePlaying, @NonNull TextView tvCityName,
      @NonNull TextView tvEpidemicEntrance, @NonNull ExcludeFontPaddingTextView tvTemperature,
      @NonNull TextView tvUltraviolet, @NonNull FakeBoldTextView tvWeatherDescription,
      @NonNull TextView tvWet, @NonNull TextView tvWind, @NonNull View view) {
    this.rootView = rootView;
    this.bannerWarning = bannerWarning;
    this.clRoot = clRoot;
    this.clEpidemicEntrance = clEpidemicEntrance;
    this.ivAirQuality = ivAirQuality;
    this.ivBg = ivBg;
    this.ivVoicePlay = ivVoicePlay;
    this.ivVoicePlayBg = ivVoicePlayBg;
    this.ivWeather = ivWeather;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.llCalendar = llCalendar;
    this.llWeatherRadar = llWeatherRadar;
    this.lottieVoicePlaying = lottieVoicePlaying;
    this.tvCityName = tvCityName;
    this.tvEpidemicEntrance = tvEpidemicEntrance;
    this.tvTemperature = tvTemperature;
    this.tvUltraviolet = tvUltraviolet;
    this.tvWeatherDescription = tvWeatherDescription;
    this.tvWet = tvWet;
    this.tvWind = tvWind;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Always the same rootView given to the constructor; no lookup happens here.
    return rootView;
  }
}
