/*
 * Clears the drag helper's isAnimating flag when an animation ends; cancelled animators also reach
 * onAnimationEnd, so the flag resets either way.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimationEndListener extends AnimatorListenerAdapter {
  @Override
  public void onAnimationEnd(Animator animator) {
    owner.isAnimating = false;
  }

  public AnimationEndListener(DraggableViewTouchHelper owner) {
    this.owner = owner;
  }

  public final DraggableViewTouchHelper owner;
}
