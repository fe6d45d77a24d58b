/*
 * Sets up the top bar of the calendar page's date picker. initViews finds the solar, lunar, cancel
 * and confirm views, shows the solar tab as picked, and wires each view. The two tabs restyle
 * through showTab and set whether fragment.timePicker is enabled. Cancel dismisses the picker, and
 * confirm applies the selection before dismissing. showTab is the one place that sets both tabs'
 * backgrounds and text colors.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obraren.calendar.CalendarFragment;
import com.obraren.weather.R;

/**
 * Binds the top bar of the calendar page's date picker: solar or lunar dates, cancel, confirm
 */
public class PickerLayoutListener implements ViewInitializer {

    public final CalendarFragment fragment;

    public PickerLayoutListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void initViews(View view) {
        final TextView tvSolar = view.findViewById(R.id.tv_solor);
        final TextView tvLunar = view.findViewById(R.id.tv_lunar);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        tvConfirm.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.blue_tone_text_color));
        // Runs before any listener is set, so the bar first opens with the solar tab picked.
        showTab(tvSolar, tvLunar, false);

        // 阳历
        tvSolar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(tvSolar, tvLunar, false);
                // The enabled flag follows the tab: false for solar, true for lunar.
                fragment.timePicker.setEnabled(false);
            }
        });

        // 农历
        tvLunar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(tvSolar, tvLunar, true);
                fragment.timePicker.setEnabled(true);
            }
        });

        // 取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.timePicker.dismiss();
            }
        });

        // 确认
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm applies the selection first and only then dismisses, while cancel
                // dismisses without applying anything.
                fragment.timePicker.confirmSelection();
                fragment.timePicker.dismiss();
            }
        });
    }

    // the picked tab is filled, the other outlined
    public final void showTab(TextView tvSolar, TextView tvLunar, boolean lunar) {
        // With lunar true, solar gets the outlined left half and tone text, and lunar gets the
        // filled right half and white text. With lunar false, the two are swapped.
        int toneColor = ContextCompat.getColor(fragment.getContext(), R.color.blue_tone_color);
        tvSolar.setBackgroundResource(lunar ? R.drawable.corner_100_left_half_stroke_ff3a9bf6
                : R.drawable.corner_100_left_half_solid_ff3a9bf6);
        tvLunar.setBackgroundResource(lunar ? R.drawable.corner_100_right_half_solid_ff3a9bf6
                : R.drawable.corner_100_right_half_stoke_ff3a9bf6);
        tvSolar.setTextColor(lunar ? toneColor : Color.WHITE);
        tvLunar.setTextColor(lunar ? Color.WHITE : toneColor);
    }
}
