package unnamed;

import android.view.View;

import java.util.Date;

/**
 * Hears the date confirmed in the date picker
 */
public interface DateClickListener {
    void onDateClick(Date date, View view);
}
