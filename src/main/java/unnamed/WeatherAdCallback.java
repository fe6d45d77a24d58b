/*
 * Speaks the header's voice text through the shared TtsPlayer together with a second text. On
 * success that is the string the request returned; on failure it is a decoded prefix followed by
 * the app name read from resources.
 */
package unnamed;

import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.R;
import com.obraren.weather.holder.New2WeatherHeaderHolder;

/**
 * 天气头部语音播报的文案：拿到后播报，拿不到时播报应用名
 */
public class WeatherAdCallback implements IResponse<String> {
    public final New2WeatherHeaderHolder holder;

    public WeatherAdCallback(New2WeatherHeaderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(String text) {
        TtsPlayer.getInstance().speak(holder.getVoiceText(), text);
    }

    @Override
    public void onFailure(String code, String msg) {
        TtsPlayer.getInstance().speak(holder.getVoiceText(),
                StringDecoder.decode("") + holder.itemView.getResources().getString(R.string.app_name));
    }
}
