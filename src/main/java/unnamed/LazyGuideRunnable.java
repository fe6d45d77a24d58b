/*
 * Runnable that, when run, sets the held guide view to guide step 4.
 */
package unnamed;

import com.quavafen.wallpaper.realpage.details.view.real.LazyUserGuideView;

public final class LazyGuideRunnable implements Runnable {

    public final LazyUserGuideView view;

    public LazyGuideRunnable(LazyUserGuideView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setGuideStep(4);
    }
}
