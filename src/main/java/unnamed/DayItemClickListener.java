/*
 * Opens the 15-day weather screen from a list row and passes the row's position so the screen can
 * show that day, then records the click for analytics.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.Weather15DayActivity;
import com.obraren.weather.adapter.Weather15DayAdapter;

/**
 * 15天列表某天点击：打开15天天气页并定位到该天
 */
public final class DayItemClickListener implements View.OnClickListener {
    public final Weather15DayAdapter adapter;
    public final int position;

    public DayItemClickListener(Weather15DayAdapter adapter, int position) {
        this.adapter = adapter;
        // The position is fixed when the listener is built, so a row that is rebound to another
        // day needs a new listener.
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The row's own context starts the activity, and no new-task flag is set.
        Context context = view.getContext();
        Intent intent = new Intent(context, Weather15DayActivity.class);
        // 键为页面 @Autowired 字段名
        intent.putExtra("position", position);
        context.startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
