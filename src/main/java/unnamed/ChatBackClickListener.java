/*
 * Closes the chat activity on click and then reports the click to the analytics auto-track helper.
 * The activity reference is fixed at construction.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.littleweather.page.chatbot.ChatActivity;

public final class ChatBackClickListener implements View.OnClickListener {
    public final ChatActivity activity;

    public ChatBackClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
