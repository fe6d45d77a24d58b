/*
 * Speaks the answer at a fixed adapter position through TtsPlayer, but only while the activity
 * behind the context is neither finishing nor destroyed, so a delayed run after the screen closes
 * does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.obraren.littleweather.page.chatbot.adapter.ImRoomAdapter;

public final class SpeakAnswerTask implements Runnable {
    public final ImRoomAdapter imRoomAdapter;
    public final Context context;
    public final int position;

    public SpeakAnswerTask(ImRoomAdapter imRoomAdapter, Context context, int position) {
        this.imRoomAdapter = imRoomAdapter;
        this.context = context;
        this.position = position;
    }

    @Override
    public final void run() {
        ImRoomAdapter adapter = imRoomAdapter;
        Context roomContext = context;
        int position = this.position;
        // The context must be an Activity, or the cast throws; the list is read only when the task
        // runs, so the position must still be valid then.
        Activity activity = (Activity) roomContext;
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            TtsPlayer.getInstance().speak(StringDecoder.decode(""), adapter.questionAnswers.get(position).getAnswer());
        }
    }
}
