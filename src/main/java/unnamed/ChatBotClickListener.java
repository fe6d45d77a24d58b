/*
 * On click, opens ChatActivity from the fragment, records an event through StatsTracker, and then
 * reports the click to the analytics auto-track helper, in that order.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.littleweather.page.chatbot.ChatActivity;
import com.obraren.littleweather.page.fragment.GreatWeatherFragment;

/**
 * 打开天气机器人聊天页
 */
public final class ChatBotClickListener implements View.OnClickListener {
    public final GreatWeatherFragment fragment;

    public ChatBotClickListener(GreatWeatherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // requireContext() throws IllegalStateException when the fragment has no context, so this
        // must run while the fragment is attached.
        fragment.startActivity(new Intent(fragment.requireContext(), ChatActivity.class));
        StatsTracker.track(StringDecoder.decode(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
