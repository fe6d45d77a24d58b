/*
 * Click handler for the first tab of an ImRoomAdapter row. It shows the first indicator and hides
 * the other four, sets all five title colors, and tells the holder to switch to tab 1. It then
 * records a tracking event and the auto-tracked click.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.littleweather.page.chatbot.adapter.ImRoomAdapter;

public final class ChatRoomTabClickListener implements View.OnClickListener {
    /**
     * Row holder whose indicators, titles and switchTab method this listener drives.
     */
    public final ImRoomAdapter.ViewHolder holder;

    @Override
    public final void onClick(View view) {
        final ImRoomAdapter.ViewHolder holder = this.holder;
        holder.tabIndicator1.setVisibility(View.VISIBLE);
        // INVISIBLE, not GONE, keeps the hidden indicators' space in the layout, so the tab row
        // does not shift.
        holder.tabIndicator2.setVisibility(View.INVISIBLE);
        holder.tabIndicator3.setVisibility(View.INVISIBLE);
        holder.tabIndicator4.setVisibility(View.INVISIBLE);
        holder.tabIndicator5.setVisibility(View.INVISIBLE);

        // Each color comes from a decoded string. Color.parseColor throws IllegalArgumentException
        // if that text is not a color it accepts.
        holder.tabTitle1.setTextColor(Color.parseColor(StringDecoder.decode("")));
        holder.tabTitle2.setTextColor(Color.parseColor(StringDecoder.decode("")));
        holder.tabTitle3.setTextColor(Color.parseColor(StringDecoder.decode("")));
        holder.tabTitle4.setTextColor(Color.parseColor(StringDecoder.decode("")));
        holder.tabTitle5.setTextColor(Color.parseColor(StringDecoder.decode("")));
        holder.switchTab(1);

        EventTracker2.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public ChatRoomTabClickListener(ImRoomAdapter.ViewHolder holder) {
        this.holder = holder;
    }
}
