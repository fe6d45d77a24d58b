/*
 * Click handler for an ImRoomAdapter row. It swaps the row's four state views for its active view
 * and recolours its four text fields from parsed color strings. It then sets state 5 on the holder
 * and records the click with EventTracker2 and the analytics auto-track helper.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.littleweather.page.chatbot.adapter.ImRoomAdapter;

public final class ImRoomClickListener implements View.OnClickListener {
    public final ImRoomAdapter.ViewHolder holder;

    @Override
    public final void onClick(View v) {
        ImRoomAdapter.ViewHolder holder = this.holder;
        // 4 is View.INVISIBLE, so the hidden views keep their layout space; the 0 below is
        // View.VISIBLE.
        holder.firstStateView.setVisibility(4);
        holder.secondStateView.setVisibility(4);
        holder.thirdStateView.setVisibility(4);
        holder.fourthStateView.setVisibility(4);
        holder.activeView.setVisibility(0);
        holder.titleText.setTextColor(Color.parseColor(StringDecoder.decode("")));
        holder.subtitleText.setTextColor(Color.parseColor(StringDecoder.decode("")));
        holder.contentText.setTextColor(Color.parseColor(StringDecoder.decode("")));
        holder.timeText.setTextColor(Color.parseColor(StringDecoder.decode("")));
        holder.setState(5);
        EventTracker2.reportClick(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public ImRoomClickListener(ImRoomAdapter.ViewHolder holder) {
        this.holder = holder;
    }
}
