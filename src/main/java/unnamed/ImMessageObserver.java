/*
 * Observer for chat input. Each emitted string is added to the ImRoomAdapter as a type-3 message.
 * An AutoReplyRunnable built from the same adapter, context and text is then scheduled on the UI
 * thread.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.littleweather.page.chatbot.adapter.ImRoomAdapter;
import com.obraren.weather.model.bean.ImMessageBean;

public final class ImMessageObserver implements Observer {

    public final ImRoomAdapter adapter;
    public final Context context;

    public ImMessageObserver(ImRoomAdapter imRoomAdapter, Context context) {
        this.adapter = imRoomAdapter;
        this.context = context;
    }

    @Override
    public final void onChanged(Object obj) {
        ImRoomAdapter imRoomAdapter = this.adapter;
        Context context = this.context;
        String content = (String) obj;
        ImMessageBean bean = new ImMessageBean();
        bean.setType(3);
        bean.setContent(content);
        imRoomAdapter.addMessage(bean);
        // The runnable runs 500 ms after the message has been added to the adapter.
        ThreadUtils.runInUIThreadDelayed(new AutoReplyRunnable(imRoomAdapter, context, content), 500L);
    }
}
