/*
 * Animator listener that acts when the startup animation ends and the view's state is not 1. It
 * then logs, hides the startup view and sets its state to 3. If reporting is on, it also tracks an
 * event and launches the main screen.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.quavafen.template.module.launch.widgets.StartupView;
import com.xm.ark.support.functions.widget.Logger;

public class StartupAnimatorListener extends AnimatorListenerAdapter {

    public final StartupView startupView;

    public StartupAnimatorListener(StartupView view) {
        startupView = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // In state 1 the view is left untouched and the end event does nothing.
        if (startupView.state != 1) {
            Logger.log(StringDecoder.decode("") + startupView.name + StringDecoder.decode(""));
            startupView.hideView();
            // State 3 records that the view was hidden here. Since 3 is not 1, a later end event
            // would run this block again.
            startupView.state = 3;
            if (startupView.reportEnabled) {
                EventTracker2.track(StringDecoder.decode(""));
                startupView.launchMain();
                Logger.log(StringDecoder.decode(""));
            }
        }
    }
}
