package unnamed;

import com.quavafen.template.module.launch.widgets.StartupView;

public final class StartupViewRunnable implements Runnable {
    public final StartupView startupView;

    public StartupViewRunnable(StartupView view) {
        this.startupView = view;
    }

    @Override
    public final void run() {
        StartupView view = this.startupView;
        view.prepareAnimation();
        view.state = 3;
        if (view.canFinish) {
            Logger3.log(StringDecoder.decode(""));
            view.finishView();
            Logger3.log(StringDecoder.decode(""));
        }
    }
}
