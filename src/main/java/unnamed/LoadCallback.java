/*
 * Response handler for the notice page. It closes the loading dialog on both outcomes and, on
 * success, applies the loaded reminder settings to the page.
 */
package unnamed;

import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.setting.WeatherNoticeActivity;

/**
 * 读取天气播报提醒设置的结果：显示到页面
 */
public class LoadCallback implements IResponse<ReminderSettings> {
    public final WeatherNoticeActivity activity;

    public LoadCallback(WeatherNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ReminderSettings settings) {
        activity.hideLoadingDialog();
        // A null result is handled like a failure: the dialog closes and the page keeps its
        // current state.
        if (settings != null) {
            WeatherNoticeActivity.applyState(activity, settings);
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.hideLoadingDialog();
    }
}
