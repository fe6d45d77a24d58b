/*
 * Click handler of the solar tab in a date picker. When the binder's activity has shouldShowAds
 * set, it styles the solar tab as selected and the lunar tab as outlined, and disables the
 * activity's time picker. Otherwise only the click is reported.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.R;

/**
 * 日期选择器切到阳历
 */
public final class SolarClickListener implements View.OnClickListener {
    public final CalendarPickerBinder binder;
    public final TextView tvSolar;
    public final TextView tvLunar;

    public SolarClickListener(CalendarPickerBinder binder, TextView tvSolar, TextView tvLunar) {
        this.binder = binder;
        this.tvSolar = tvSolar;
        this.tvLunar = tvLunar;
    }

    @Override
    public void onClick(View view) {
        if (binder.activity.shouldShowAds) {
            tvSolar.setBackgroundResource(R.drawable.corner_100_left_half_solid_ff3a9bf6);
            tvLunar.setBackgroundResource(R.drawable.corner_100_right_half_stoke_ff3a9bf6);
            tvSolar.setTextColor(Color.parseColor(StringDecoder.decode("")));
            tvLunar.setTextColor(ContextCompat.getColor(binder.activity.getApplicationContext(), R.color.blue_tone_text_color));
            // This listener never re-enables the time picker; it stays disabled until other code
            // turns it back on.
            binder.activity.timePickerView.setEnabled(false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
