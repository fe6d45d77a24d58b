/*
 * Speaks text through Android TextToSpeech over a looping background track, using one lazily
 * created shared instance. The constructor prepares the music from a raw resource and sets up the
 * speech engine with listeners bound to this instance. speak cuts off current speech, starts the
 * new utterance and plays the music quietly. Restarting the music resets the player and builds a
 * freshly prepared one, so it plays from the start.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;

import com.obraren.weather.R;

import java.util.HashMap;
import java.util.Map;
import com.xm.ark.support.functions.widget.Logger;

/**
 * @描述 语音、播音乐
 **/
public class TtsPlayer {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built player to
     * other threads.
     */
    public static volatile TtsPlayer instance;
    public TextToSpeech tts;
    public Map<String, UtteranceCallback> listeners = new HashMap<>();
    /**
     * speak ignores a call whose id equals this value.
     */
    public String lastUtteranceId = "";
    public MediaPlayer mediaPlayer;
    public boolean musicEnabled = true;
    public boolean initialized;

    public static void restartMusic(TtsPlayer player, Context context) {
        // Only a playing track is restarted; a stopped one is left alone.
        if (player.mediaPlayer != null && player.mediaPlayer.isPlaying()) {
            player.mediaPlayer.reset();
            player.prepareMusic(context);
        }
    }

    /**
     * 播报出错或被打断：背景音乐立即停下并重新备好
     */
    public static void finishPlayback(TtsPlayer player, Context context) {
        restartMusic(player, context);
    }

    public final void prepareMusic(Context context) {
        // The old player is released first so repeated calls do not keep the previous player's
        // resources.
        if (mediaPlayer != null) mediaPlayer.release();
        try {
            AssetFileDescriptor f = context.getResources().openRawResourceFd(R.raw.weather_music);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(f.getFileDescriptor(), f.getStartOffset(), f.getDeclaredLength());
            mediaPlayer.setLooping(true);
            // Prepared synchronously, so start can be called as soon as this returns.
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static TtsPlayer getInstance() {
        if (null == instance) {
            synchronized (TtsPlayer.class) {
                if (null == instance) {
                    instance = new TtsPlayer();
                }
            }
        }
        return instance;
    }

    public TtsPlayer() {
        Context applicationContext = ActivityHolder2.Holder.instance.getContext();
        prepareMusic(applicationContext);
        if (null == tts) {
            tts = new TextToSpeech(applicationContext, new TtsInitListener(this));
            tts.setPitch(1f);
            tts.setSpeechRate(1f);
            tts.setOnUtteranceProgressListener(new TtsProgressListener(this, applicationContext));
        }
    }

    public void addListener(String id, UtteranceCallback callback) {
        // A repeated id only logs a warning; put then replaces the earlier callback.
        if (listeners.containsKey(id)) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        listeners.put(id, callback);
    }

    public void stopSpeaking() {
        if (null != tts) tts.stop();
    }

    /**
     * 语音播报
     *
     * @param utteranceId
     * @param text
     */
    public void speak(String utteranceId, String text) {
        if (null == tts) return;
        // Stopping first cuts off the current utterance, and QUEUE_FLUSH below also drops anything
        // queued.
        if (tts.isSpeaking()) {
            tts.stop();
        }
        try {
            if (!utteranceId.equals(lastUtteranceId)) {
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
                if (musicEnabled && null != mediaPlayer) {
                    if (mediaPlayer.isPlaying()) {
                        Context context = ActivityHolder2.Holder.instance.getContext();
                        // Restarting rebuilds the player, so music already playing begins again
                        // from the top with the new utterance.
                        restartMusic(this, context);
                    }
                    // A volume of 0.2 on both channels keeps the music under the speech.
                    mediaPlayer.setVolume(0.2f, 0.2f);
                    mediaPlayer.start();
                }
            }
        } catch (Exception e) {
            Logger.error(StringDecoder.decode("") + e.getMessage());
        }
    }

    public interface UtteranceCallback {
        void onDone();

        void onStart();

        void onStop();
    }
}
