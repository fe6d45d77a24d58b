/*
 * Click handler for one adapter row that marks its second option as chosen. It shows only the
 * second indicator, hides the cursor, sets the text colour of all five labels and calls
 * selectAid(2). It then records the click with EventTracker2 and the Sensors Data auto-track
 * helper.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.littleweather.page.chatbot.adapter.ImRoomAdapter;

public final class ChatRoomClickListener implements View.OnClickListener {
    public final ImRoomAdapter.AidViewHolder holder;
    public ChatRoomClickListener(ImRoomAdapter.AidViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        ImRoomAdapter.AidViewHolder holder = this.holder;
        // Only the second of the four indicators stays visible, so a click replaces whatever
        // selection the row showed before.
        holder.iv_aid_indicator_1.setVisibility(View.INVISIBLE);
        holder.iv_aid_indicator_2.setVisibility(View.VISIBLE);
        holder.iv_aid_indicator_3.setVisibility(View.INVISIBLE);
        holder.iv_aid_indicator_4.setVisibility(View.INVISIBLE);
        holder.iv_aid_cursor.setVisibility(View.INVISIBLE);
        // Color.parseColor throws IllegalArgumentException for a string it cannot read as a
        // colour, which would stop the rest of this handler.
        holder.tv_aid_1.setTextColor(Color.parseColor(StringDecoder.decode("")));
        holder.tv_aid_2.setTextColor(Color.parseColor(StringDecoder.decode("")));
        holder.tv_aid_3.setTextColor(Color.parseColor(StringDecoder.decode("")));
        holder.tv_aid_4.setTextColor(Color.parseColor(StringDecoder.decode("")));
        holder.tv_aid_5.setTextColor(Color.parseColor(StringDecoder.decode("")));
        holder.selectAid(2);
        EventTracker2.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
