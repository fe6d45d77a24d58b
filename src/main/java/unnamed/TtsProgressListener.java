/*
 * Passes text-to-speech progress for one player on to per-utterance listeners and to the player's
 * cleanup. Start and stop set or clear the player's last utterance id and notify the listener
 * registered for that id. Done schedules a background cache clear after 2000 ms and runs a hide
 * task on the main thread. Error and stop both end playback through the player.
 */
package unnamed;

import android.content.Context;
import android.speech.tts.UtteranceProgressListener;

public class TtsProgressListener extends UtteranceProgressListener {

    public final TtsPlayer controller;
    public final Context context;

    public TtsProgressListener(TtsPlayer ttsController, Context context) {
        this.controller = ttsController;
        this.context = context;
    }

    @Override
    public void onStart(String utteranceId) {
        controller.lastUtteranceId = utteranceId;
        // An utterance with no registered listener only updates lastUtteranceId.
        if (controller.listeners.get(utteranceId) != null) {
            controller.listeners.get(utteranceId).onStart();
        }
    }

    @Override
    public void onDone(String utteranceId) {
        ThreadHelper.postDelayedOnBackground(new DelayedCacheClearTask(this, context, utteranceId), 2000L);
        ThreadHelper.runOnMain(new AnimatedHideTask(this, context));
    }

    @Override
    public void onError(String utteranceId) {
        TtsPlayer.finishPlayback(controller, context);
    }

    @Override
    public void onStop(String utteranceId, boolean interrupted) {
        // The id is cleared before the listener is told, so during onStop the player has no
        // current utterance.
        controller.lastUtteranceId = "";
        if (controller.listeners.get(utteranceId) != null) {
            controller.listeners.get(utteranceId).onStop();
        }
        TtsPlayer.finishPlayback(controller, context);
    }
}
