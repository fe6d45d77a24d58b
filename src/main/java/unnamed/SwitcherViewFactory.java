/*
 * ViewFactory that the TextSwitcher calls to create its child TextViews, each built in the holder
 * item's context.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.obraren.weather.holder.TwodayWeatherHolder;

/**
 * 天气提醒文字轮播（TextSwitcher）的每一行
 */
public final class SwitcherViewFactory implements ViewSwitcher.ViewFactory {
    public final TwodayWeatherHolder holder;

    public SwitcherViewFactory(TwodayWeatherHolder holder) {
        this.holder = holder;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(holder.itemView.getContext());
        // Single-line mode with an end ellipsis keeps long reminder text on one row, cut with a
        // trailing ellipsis.
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Width fills the switcher and height wraps the one line of text.
        textView.setLayoutParams(new TextSwitcher.LayoutParams(TextSwitcher.LayoutParams.MATCH_PARENT,
                TextSwitcher.LayoutParams.WRAP_CONTENT));
        return textView;
    }
}
