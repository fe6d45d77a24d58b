package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.quavafen.template.module.launch.widgets.StartupView;

public class StartupAnimatorListener extends AnimatorListenerAdapter {

    public final StartupView startupView;

    public StartupAnimatorListener(StartupView view) {
        startupView = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (startupView.state != 1) {
            Logger3.log(StringDecoder.decode("") + startupView.name + StringDecoder.decode(""));
            startupView.hideView();
            startupView.state = 3;
            if (startupView.reportEnabled) {
                EventTracker2.track(StringDecoder.decode(""));
                startupView.launchMain();
                Logger3.log(StringDecoder.decode(""));
            }
        }
    }
}
