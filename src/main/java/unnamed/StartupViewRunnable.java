/*
 * When run, prepares the startup view's animation, sets its state to 3, and finishes the view only
 * if its canFinish flag is set, logging before and after finishing.
 */
package unnamed;

import com.quavafen.template.module.launch.widgets.StartupView;
import com.xm.ark.support.functions.widget.Logger;

public final class StartupViewRunnable implements Runnable {
    public final StartupView startupView;

    public StartupViewRunnable(StartupView view) {
        this.startupView = view;
    }

    @Override
    public final void run() {
        StartupView view = this.startupView;
        view.prepareAnimation();
        // The state changes even when canFinish is false and the view stays up.
        view.state = 3;
        if (view.canFinish) {
            Logger.log(StringDecoder.decode(""));
            view.finishView();
            Logger.log(StringDecoder.decode(""));
        }
    }
}
