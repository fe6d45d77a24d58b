/*
 * Runnable that sets the fake status bar view's layout height to the system status bar height. If
 * the view has no layout params yet, nothing changes.
 */
package unnamed;

import android.view.ViewGroup;

import com.blankj.utilcode.util.BarUtils;
import com.obraren.tools.view.FakeStatusBar;

/**
 * 把占位状态栏的高度设为系统状态栏的高度
 */
public final class FakeStatusBarTask implements Runnable {
    public final FakeStatusBar view;

    public FakeStatusBarTask(FakeStatusBar view) {
        this.view = view;
    }

    @Override
    public final void run() {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = BarUtils.getStatusBarHeight();
            view.setLayoutParams(layoutParams);
        }
    }
}
