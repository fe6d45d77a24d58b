/*
 * Runnable that sets the given LazyUserGuideView to guide step 2 whenever it runs.
 */
package unnamed;

import com.quavafen.wallpaper.realpage.details.view.real.LazyUserGuideView;

public final class GuideShowTask implements Runnable {

    public final LazyUserGuideView view;

    public GuideShowTask(LazyUserGuideView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setGuideStep(2);
    }
}
