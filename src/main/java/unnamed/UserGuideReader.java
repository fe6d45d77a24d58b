/*
 * A stateless Runnable, shared through one static instance, whose run reads UserGuideView's static
 * guide index.
 */
package unnamed;

import com.quavafen.wallpaper.realpage.details.view.real.UserGuideView;

public final class UserGuideReader implements Runnable {
    public static final UserGuideReader instance = new UserGuideReader();

    @Override
    public final void run() {
        int index = UserGuideView.guideIndex;
    }
}
