/*
 * Runnable that sizes a FakeStatusBar to the full parent width and to the status bar height read
 * from its resources, then applies the layout params again.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.obraren.tools.view.FakeStatusBar;

public final class StatusBarLayoutTask implements Runnable {

    public final FakeStatusBar statusBar;

    public StatusBarLayoutTask(FakeStatusBar statusBar) {
        this.statusBar = statusBar;
    }

    @Override
    public final void run() {
        View view = this.statusBar;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT. getLayoutParams is used without a null check,
        // so the view must already have params.
        layoutParams.width = -1;
        layoutParams.height = RequestBuilderFactory.getStatusBarHeight(view.getContext()
                .getResources());
        view.setLayoutParams(layoutParams);
    }
}
