/*
 * Runnable that moves the lazy user guide view to step 3 whenever it runs, holding a strong
 * reference to the view until then.
 */
package unnamed;

import com.quavafen.wallpaper.realpage.details.view.real.LazyUserGuideView;

public final class GuideDelayRunnable implements Runnable {
    public final LazyUserGuideView guideView;

    public GuideDelayRunnable(LazyUserGuideView lazyUserGuideView) {
        this.guideView = lazyUserGuideView;
    }

    @Override
    public final void run() {
        guideView.setGuideStep(3);
    }
}
