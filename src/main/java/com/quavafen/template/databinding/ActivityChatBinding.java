/*
 * Holds typed references to six views of a chat screen layout, so callers need no findViewById.
 * The constructor only stores the references it is given and checks nothing, and getRoot hands
 * back the ConstraintLayout root for attaching.
 */
package com.quavafen.template.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.tools.view.FakeStatusBar;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FakeStatusBar fakeStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LottieAnimationView lottieChatBotEntrance;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ImageView tvBottomBtn;

  /**
   * The arguments are annotated non-null but not checked, so the caller must pass the views found
   * in the inflated layout.
   */
  public ActivityChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FakeStatusBar fakeStatusBar, @NonNull ImageView ivBack,
      @NonNull LottieAnimationView lottieChatBotEntrance, @NonNull RecyclerView rvList,
      @NonNull ImageView tvBottomBtn) {
    this.rootView = rootView;
    this.fakeStatusBar = fakeStatusBar;
    this.ivBack = ivBack;
    this.lottieChatBotEntrance = lottieChatBotEntrance;
    this.rvList = rvList;
    this.tvBottomBtn = tvBottomBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
