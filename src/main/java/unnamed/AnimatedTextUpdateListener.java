/*
 * Copies each frame of a ValueAnimator into the coin text of an AddCoinDialog, using the string
 * form of the animated value.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.xm.ark.support.views.others.AddCoinDialog;

public final class AnimatedTextUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final AddCoinDialog dialog;

   @Override
   public final void onAnimationUpdate(ValueAnimator valueAnimator) {
      AddCoinDialog dialog = this.dialog;
      String text = valueAnimator.getAnimatedValue().toString();
      TextView coinTextView = dialog.coinTextView;
      // When the dialog has no coin view, the frame is skipped instead of throwing.
      if (coinTextView != null) {
         coinTextView.setText(text);
      }
   }

   public AnimatedTextUpdateListener(AddCoinDialog dialog) {
      this.dialog = dialog;
   }
}
