/*
 * Click handler for a two-tab switch. When the owner's tab view is selectable, it gives the first
 * tab an outlined left-half background and the red tone text color. The second tab gets a solid
 * right-half background and a parsed text color, and the tab listener is then called with true.
 * The click is reported to analytics in every case.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.R;

import java.util.Objects;

public final class TabSwitchClickListener implements View.OnClickListener {
    public final TabOwner tabOwner;
    public final TextView firstTab;
    public final TextView secondTab;

    public TabSwitchClickListener(TabOwner tabOwner, TextView textView, TextView textView2) {
        this.tabOwner = tabOwner;
        this.firstTab = textView;
        this.secondTab = textView2;
    }

    @Override
    public final void onClick(View view) {
        TabOwner tabOwner = this.tabOwner;
        TextView firstTab = this.firstTab;
        TextView secondTab = this.secondTab;
        // A non-selectable tab view leaves both tabs unchanged and fires no callback, but the
        // click is still tracked.
        if (tabOwner.tabView.selectable) {
            firstTab.setBackgroundResource(R.drawable.corner_100_left_half_stroke_ff3a9bf6);
            Objects.requireNonNull(tabOwner.tabView);
            secondTab.setBackgroundResource(R.drawable.corner_100_right_half_solid_ff3a9bf6);
            firstTab.setTextColor(ContextCompat.getColor(tabOwner.tabView.getContext(), R.color.red_tone_color));
            // Color.parseColor throws IllegalArgumentException for text it cannot parse.
            secondTab.setTextColor(Color.parseColor(StringDecoder.decode("")));
            tabOwner.tabView.tabListener.onTabSelected(true);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
