/*
 * Adds the status bar height to the height of the rl_back view on the 15-day weather page.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.BarUtils;
import com.obraren.weather.R;
import com.obraren.weather.fragment.Weather15DayFragment;

/**
 * 15 日天气页的返回栏加上状态栏高度
 */
public class PostLayoutRunnable implements Runnable {
    public final Weather15DayFragment fragment;

    public PostLayoutRunnable(Weather15DayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        View root = fragment.getView();
        // The fragment's view may already be gone when this runs, and then nothing is changed.
        if (root == null) {
            return;
        }
        View backLayout = root.findViewById(R.id.rl_back);
        ViewGroup.LayoutParams layoutParams = backLayout.getLayoutParams();
        // The height is added to rather than set, so each run grows it again. For example, 48 plus
        // a 24 px bar gives 72 on the first run and 96 on a second.
        layoutParams.height += BarUtils.getStatusBarHeight();
        backLayout.setLayoutParams(layoutParams);
    }
}
