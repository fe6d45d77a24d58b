/*
 * Binds the views of a date picker layout for LiveCalendarActivity. The confirm text gets the blue
 * tone color, and the solar and lunar toggles get their starting backgrounds. Each of the four
 * text views gets a click listener holding this binder. The solar and lunar listeners also receive
 * both toggle views, so either one can restyle the pair.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obraren.calendar.LiveCalendarActivity;
import com.obraren.weather.R;

public class CalendarPickerBinder implements ViewInitializer {

    public final LiveCalendarActivity activity;

    public CalendarPickerBinder(LiveCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void initViews(View view) {
        // All four ids must exist in the given view, otherwise findViewById returns null and the
        // calls below throw NullPointerException.
        TextView tvSolar = view.findViewById(R.id.tv_solor);
        TextView tvLunar = view.findViewById(R.id.tv_lunar);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        // 确认
        tvConfirm.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.blue_tone_text_color));

        // The solar side starts with the solid left-half background and the lunar side with the
        // stroked right-half one, so solar shows as the initial choice.
        tvSolar.setBackgroundResource(R.drawable.corner_100_left_half_solid_ff3a9bf6);
        tvLunar.setBackgroundResource(R.drawable.corner_100_right_half_stoke_ff3a9bf6);

        // 阳历
        tvSolar.setOnClickListener(new SolarClickListener(this, tvSolar, tvLunar));

        // 农历
        tvLunar.setOnClickListener(new LunarClickListener(this, tvSolar, tvLunar));

        // 取消
        tvCancel.setOnClickListener(new CancelClickListener(this));

        // 确认
        tvConfirm.setOnClickListener(new ConfirmClickListener(this));
    }
}
