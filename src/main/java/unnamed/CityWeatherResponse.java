/*
 * Speaks weather for the fragment's city through the TTS player. On success the result is read
 * aloud; on failure a fixed phrase followed by the app name is spoken.
 */
package unnamed;

import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.CityWeatherFragment;
import com.obraren.weather.R;

public class CityWeatherResponse implements IResponse {

    public final CityWeatherFragment fragment;

    public CityWeatherResponse(CityWeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a String; any other type throws ClassCastException here.
        String voiceInfo = (String) result;
        TtsPlayer.getInstance().speak(fragment.cityName, voiceInfo);

    }

    @Override
    public void onFailure(String errorCode, String msg) {
        TtsPlayer.getInstance().speak(fragment.cityName, StringDecoder.decode("") + fragment.getResources().getString(R.string.app_name));
    }
}
