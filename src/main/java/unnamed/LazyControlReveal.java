/*
 * Runnable that applies a selection state to a LazyControlView. When selected, it shows and plays
 * the Lottie view found in the binding's content view, with HideOnAnimationEnd attached. In both
 * cases the select view's selected flag is then set.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.realpage.details.view.real.LazyControlView;

public final class LazyControlReveal implements Runnable {

    public final LazyControlView controlView;
    public final boolean selected;

    public LazyControlReveal(LazyControlView lazyControlView, boolean z) {
        this.controlView = lazyControlView;
        this.selected = z;
    }

    @Override
    public final void run() {
        LazyControlView lazyControlView = this.controlView;
        boolean z = this.selected;
        if (z) {
            LottieAnimationView lottieView = (LottieAnimationView) lazyControlView.binding.contentView.findViewById(R.id.lottie_view);
            // A missing Lottie view skips the animation but still updates the selection below.
            if (lottieView != null) {
                lottieView.setVisibility(0);
                lottieView.addAnimatorListener(new HideOnAnimationEnd(lazyControlView, lottieView));
                lottieView.playAnimation();
            }
        }
        lazyControlView.selectView.setSelected(z);
    }
}
