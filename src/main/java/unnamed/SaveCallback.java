/*
 * Settings save response: both outcomes close the activity's loading dialog. Only success applies
 * settings to the page, using the object given to the constructor rather than the saved argument
 * of onSuccess. Failure leaves the settings on screen unchanged.
 */
package unnamed;

import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.setting.WeatherNoticeActivity;

/**
 * 保存天气播报提醒设置的结果：保存成功后页面显示新的设置
 */
public class SaveCallback implements IResponse<ReminderSettings> {
    public final WeatherNoticeActivity activity;
    public final ReminderSettings settings;

    public SaveCallback(WeatherNoticeActivity activity, ReminderSettings settings) {
        this.activity = activity;
        this.settings = settings;
    }

    @Override
    public void onSuccess(ReminderSettings saved) {
        activity.hideLoadingDialog();
        WeatherNoticeActivity.applyState(activity, settings);
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.hideLoadingDialog();
    }
}
