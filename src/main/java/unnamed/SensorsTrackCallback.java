package unnamed;

import android.app.Application;

import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;

import java.util.Calendar;

import org.json.JSONObject;

/**
 * 配置sensors的数据回调
 */
public final class SensorsTrackCallback implements SensorsDataTrackEventCallBack{
    public final Application appContext;

    public SensorsTrackCallback(Application context) {
        this.appContext = context;
    }

    @Override
    public boolean onTrackEvent(String eventName, JSONObject eventProperties) {
        if (eventName.equals(StringDecoder.decode("")) || eventName.equals(StringDecoder.decode(""))) {
            Calendar calendar = Calendar.getInstance();
            int today = calendar.get(Calendar.DAY_OF_YEAR);
            int saved = KeyValueStore.getInt(StringDecoder.decode(""), 0);
            // 每天只执行一次
            if (today!=saved) {
                ContextSingleton singleton = ContextSingleton.getInstance(appContext);
                try {
                    AppHelper.createGetRequest(RequestBuilderFactory.create(StringDecoder.decode(""))
                            + StringDecoder.decode("")
                            + ParamEncoder.getInstance().encode(DeviceIdHelper.getDeviceId(singleton.context), StringDecoder.decode(""))
                            + StringDecoder.decode("") + ServiceRouter.getInstance().getToolConfigService().getPrdId())
                            .execute(new LoggingResponseCallback(singleton));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ThreadHelper.postDelayedOnBackground(FlushRunnable.INSTANCE, 300);
                KeyValueStore.putInt(StringDecoder.decode(""), Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
            }

        }
        return true;
    }

}
