/*
 * Runnable that finishes one utterance for a TtsProgressListener's TtsPlayer: it calls
 * TtsPlayer.restartMusic with the captured context, resets the player's lastUtteranceId to an
 * empty string, and then calls onDone on the callback registered under the captured key, if there
 * is one.
 */
package unnamed;

import android.content.Context;

public final class DelayedCacheClearTask
        implements Runnable {

    public final TtsProgressListener owner;

    public final Context context;

    public final String key;

    public DelayedCacheClearTask(
            TtsProgressListener owner,
            Context context,
            String key
    ) {
        this.owner = owner;
        this.context = context;
        this.key = key;
    }

    public final void run() {
        TtsProgressListener listener = owner;
        Context context = this.context;
        String key = this.key;
        TtsPlayer.restartMusic(listener.controller, context);
        TtsPlayer ttsPlayer = listener.controller;
        ttsPlayer.lastUtteranceId = "";
        if (ttsPlayer.listeners.get(key) != null) {
            TtsPlayer.UtteranceCallback callback = listener.controller.listeners.get(key);
            callback.onDone();
        }
    }
}
