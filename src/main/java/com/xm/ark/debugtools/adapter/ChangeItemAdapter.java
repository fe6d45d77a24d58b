/*
 * Single-choice list of ExpandItem options. Each row shows an item's title, and the selected item
 * also gets a highlighted background, a different text colour and a visible check icon. Selection
 * is kept in each item's isSelect flag plus selectedPosition. A tap clears every flag, sets the
 * tapped one, records its position and rebinds the whole list. clearSelection resets the flags but
 * leaves selectedPosition unchanged.
 */
package com.xm.ark.debugtools.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.subitem.ExpandItem;

import java.util.List;

import unnamed.StringDecoder;

public class ChangeItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ExpandItem> items;
    /**
     * Defaults to 0 before any tap and is not reset by clearSelection, so its value alone does not
     * show whether a choice was made.
     */
    public int selectedPosition;

    public ChangeItemAdapter(List<ExpandItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which also makes clearSelection return early instead of
        // iterating null.
        return items != null ? items.size() : 0;
    }

    public void clearSelection() {
        if (getItemCount() == 0) {
            return;
        }
        for (ExpandItem item : items) {
            item.isSelect = false;
        }
        notifyDataSetChanged();
    }

    /**
     * The listener captures the position from bind time; every tap calls notifyDataSetChanged,
     * which rebinds the rows, so the captured positions stay current while the list only changes
     * through this adapter.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ChangeItemViewHolder itemViewHolder = (ChangeItemViewHolder) holder;
        itemViewHolder.titleView.setText(items.get(position).showTitle());
        if (items.get(position).isSelect) {
            itemViewHolder.itemView.setBackground(itemViewHolder.itemView.getResources().getDrawable(R.drawable.bg_item_server_select));
            itemViewHolder.titleView.setTextColor(Color.parseColor(StringDecoder.decode("")));
            itemViewHolder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.itemView.setBackground(itemViewHolder.itemView.getResources().getDrawable(R.drawable.bg_item_server_unselect));
            itemViewHolder.titleView.setTextColor(Color.parseColor(StringDecoder.decode("")));
            itemViewHolder.selectIcon.setVisibility(View.GONE);
        }

        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Clearing all flags first keeps at most one item selected; for example, tapping
                // row 2 while row 0 was selected leaves only row 2 flagged.
                for (ExpandItem item : items) {
                    item.isSelect = false;
                }
                items.get(position).isSelect = true;
                selectedPosition = position;
                notifyDataSetChanged();
                // The click is reported to the Sensors Data tracker after the selection state has
                // been updated.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_change, parent, false);
        return new ChangeItemViewHolder(itemView);
    }

    public class ChangeItemViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView selectIcon;

        private ChangeItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_item_title);
            selectIcon = itemView.findViewById(R.id.iv_select);
        }
    }
}
