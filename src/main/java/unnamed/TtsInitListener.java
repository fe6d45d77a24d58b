/*
 * Finishes TextToSpeech setup for a TtsPlayer. On success it sets the language to Chinese (China)
 * and marks the player initialized; any failure is logged and leaves the player uninitialized.
 */
package unnamed;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import com.xm.ark.support.functions.widget.Logger;

/**
 * 语音引擎初始化完成：设置为中文播报
 */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final TtsPlayer player;

    public TtsInitListener(TtsPlayer player) {
        this.player = player;
    }

    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.SUCCESS || player.tts == null) {
            Logger.error(StringDecoder.decode("") + status);
            return;
        }
        // setLanguage returns a status instead of throwing. Both missing data and an unsupported
        // language stop before the player is marked initialized.
        int result = player.tts.setLanguage(Locale.CHINA);
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            Logger.error(StringDecoder.decode("") + result);
            return;
        }
        // Reached only when both initialization and the language change succeeded.
        player.initialized = true;
    }
}
