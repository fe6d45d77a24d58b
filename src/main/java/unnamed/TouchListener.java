/*
 * Touch listener on the city weather list that calls updateParentScroll with -1 on each move
 * event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.obraren.weather.CityWeatherFragment;

/**
 * 城市天气列表被手指拖动时，让首页的悬浮广告滑开；松手停下后由列表的滚动监听收回
 */
public final class TouchListener implements View.OnTouchListener {
    public final CityWeatherFragment fragment;

    public TouchListener(CityWeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            CityWeatherFragment.updateParentScroll(fragment, -1);
        }
        // Returns false so the list still receives the touch and scrolls normally.
        return false;
    }
}
