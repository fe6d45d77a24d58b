/*
 * Grid adapter for the debug tools home page. Each cell shows a model's title on a rounded
 * rectangle filled with the model's colour, and it forwards clicks to DebugModelClickListener
 * along with the model and holder. The caller sets the public models field and then calls
 * notifyDataSetChanged.
 */
package com.xm.ark.debugtools.adapter;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.DebugModel;

import java.util.List;

import unnamed.DebugModelClickListener;

public class DebugToolPageAdapter extends RecyclerView.Adapter{

    public List<DebugModel> models;
    
    @Override
    public int getItemCount() {
        // A null model list yields an empty grid rather than an exception.
        return models == null ? 0 : models.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DebugToolPageViewHolder viewHolder = (DebugToolPageViewHolder) holder;
        DebugModel model = models.get(position);
        viewHolder.titleView.setText(model.showTitle);
        int cornerRadius = viewHolder.cornerRadius;
        int color = model.color;
        // GradientDrawable takes an x and y radius for each corner in the order top-left,
        // top-right, bottom-right, bottom-left, so eight equal values give uniform rounding.
        float[] f = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(f);
        drawable.setColor(color);
        // A zero-width stroke in the fill colour draws no visible border.
        drawable.setStroke(0,color);
        viewHolder.itemView.setBackground(drawable);
        // A new listener is made on every bind, so a recycled cell always points at the model it
        // currently shows.
        viewHolder.itemView.setOnClickListener(new DebugModelClickListener(model,viewHolder));
    }
    
    public DebugToolPageViewHolder inflateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_debug_tool_page, parent, false);
        return new DebugToolPageViewHolder(itemView);
    }

    public static class DebugToolPageViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public int cornerRadius;

        public DebugToolPageViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_title);
            
            // Converts 8 dp to pixels with the system display metrics, truncated by the int cast;
            // at density 2.0 this gives 16 px. The value is computed once per holder and reused on
            // every bind.
            cornerRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, Resources.getSystem().getDisplayMetrics());
        }
    }
}
