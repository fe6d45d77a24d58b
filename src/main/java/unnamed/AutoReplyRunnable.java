/*
 * Looks up the answer for a question in the adapter's question-answer list and adds it to the chat
 * as a type 2 message, then queues it to be spoken. It runs only while the Context, which must be
 * an Activity, is neither finishing nor destroyed. Every entry whose question equals the given
 * text produces its own message and its own speak task, and speech in progress is stopped before
 * each task is queued 200 ms later on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.littleweather.page.chatbot.adapter.ImRoomAdapter;
import com.obraren.weather.model.bean.ImMessageBean;

public final class AutoReplyRunnable implements Runnable {
    public final ImRoomAdapter adapter;
    public final Context context1;
    public final String question;

    public AutoReplyRunnable(ImRoomAdapter adapter, Context context, String question) {
        this.adapter = adapter;
        this.context1 = context;
        this.question = question;
    }

    @Override
    public final void run() {
        ImRoomAdapter imRoomAdapter = this.adapter;
        Context context = this.context1;
        String question = this.question;
        // The cast assumes the Context is an Activity, so any other Context throws
        // ClassCastException; skipping a finishing or destroyed Activity keeps the adapter
        // untouched once the screen is going away.
        if (!((Activity)context).isFinishing() && !((Activity)context).isDestroyed()) {
            if (imRoomAdapter.questionAnswers != null) {
                for(int i = 0; i < imRoomAdapter.questionAnswers.size(); ++i) {
                    // Matching uses equals, so it is exact and case-sensitive, and a list entry
                    // with a null question throws here.
                    if (imRoomAdapter.questionAnswers.get(i).getQuestion().equals(question)) {
                        ImMessageBean imMessageBean = new ImMessageBean();
                        imMessageBean.setType(2);
                        imMessageBean.setContent((imRoomAdapter.questionAnswers.get(i)).getAnswer());
                        imRoomAdapter.addMessage(imMessageBean);
                        TtsPlayer.getInstance().stopSpeaking();
                        // The index i goes to the task so it refers to the same list entry whose
                        // answer was just added.
                        ThreadUtils.runInUIThreadDelayed(new SpeakAnswerTask(imRoomAdapter, context, i), 200);
                    }
                }
            }
        }
    }
}
