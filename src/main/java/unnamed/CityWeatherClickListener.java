/*
 * Handles clicks in a city weather fragment. If the TTS player is initialized, it checks the music
 * stream volume, shows a toast and sets the fragment's lowVolume flag when the volume is muted or
 * low, registers a player callback under the city name and requests text for the fragment's
 * adCode. Otherwise it only shows a hint. Both branches report the click to Sensors Data.
 */
package unnamed;

import android.media.AudioManager;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.weather.CityWeatherFragment;

public final class CityWeatherClickListener implements View.OnClickListener {
    public final CityWeatherFragment fragment;

    @Override
    public final void onClick(View view) {
        if (TtsPlayer.getInstance().initialized) {
            AudioManager audio = (AudioManager) this.fragment.getActivity().getSystemService(StringDecoder.decode(""));
            int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);

            // A muted stream and a low one both set lowVolume, and the callback registration and
            // text request still follow in either case.
            if (volume == 0) {
                //当前音量为0时提示
                String hintText = StringDecoder.decode("");
                ToastUtils.showShort(hintText);

                this.fragment.lowVolume = true;

            } else if ((audio.getStreamVolume(AudioManager.STREAM_MUSIC) % audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) <= 3) {
                //音量较低时提示
                String hintText = StringDecoder.decode("");
                ToastUtils.showShort(hintText);
                this.fragment.lowVolume = true;

            } else {
                this.fragment.lowVolume = false;
            }

            // The listener is registered before fetchText is called.
            TtsPlayer.getInstance().addListener(fragment.cityName, new WeatherFragmentCallback(fragment));
            final WeatherApiClient apiClient = WeatherApiClient.getInstance();
            apiClient.fetchText(fragment.adCode, null, null, new CityWeatherResponse(fragment));
            EventTracker2.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            String hintText = StringDecoder.decode("");
            ToastUtils.showShort(hintText);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    public CityWeatherClickListener(CityWeatherFragment fragment) {
        this.fragment = fragment;
    }
}
