/*
 * Applies a selection state to a ControlView when run, so the change can be posted for later. On
 * selection it first shows and plays the Lottie view from the binding's container, with a
 * LottieHideListener attached, before marking selectView selected.
 */
package unnamed;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.view.ControlView;

public final class ControlViewSelectRunnable implements Runnable {

    public final ControlView view;
    public final boolean selected;

    public ControlViewSelectRunnable(ControlView view, boolean selected) {
        this.view = view;
        this.selected = selected;
    }

    @Override
    public final void run() {
        ControlView controlView = this.view;
        boolean selected = this.selected;
        if (selected) {
            LottieAnimationView lottieView = controlView.binding.lottieContainer.findViewById(R.id.lottie_view);
            // A missing lottie_view skips the animation, but the selected state below is still
            // applied.
            if (lottieView != null) {
                lottieView.setVisibility(View.VISIBLE);
                lottieView.addAnimatorListener(new LottieHideListener(controlView, lottieView));
                lottieView.playAnimation();
            }
        }
        controlView.selectView.setSelected(selected);
    }
}
