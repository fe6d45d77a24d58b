/*
 * Lists strings in a RecyclerView, one TextView row per entry. While binding, each row is compared
 * with LunarCalendar's getTimeGan() plus getTimeZhi() for the current moment, and the matching
 * entry is coloured blue. setList swaps the backing list and redraws every row.
 */
package com.obraren.calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.LunarCalendar;

public class TimeLuckAdapter extends RecyclerView.Adapter{



    public List<String> items = new ArrayList<>();

    /**
     * Stores the caller's list reference as given and refreshes every row. Passing null is
     * tolerated by getItemCount, which then reports zero rows.
     */
    public void setList(List<String> list){
        items = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        return inflateItemHolder(parent);
    }

    @NonNull
    public TimeLuckViewHolder inflateItemHolder(@NonNull ViewGroup parent){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_luck, parent, false);
        return new TimeLuckViewHolder(view);
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position){
        bindTodayInfo((TimeLuckViewHolder) holder, position);
    }


    /**
     * The current time is read on each bind, so rows bound after the hour changes are compared
     * against the new value.
     */
    private void bindTodayInfo(@NonNull TimeLuckViewHolder holder, int position){

        String timeLuck = items.get(position);
        holder.timeLuckText.setText(timeLuck);
            Date date = new Date(System.currentTimeMillis());
            LunarCalendar lunarCalendar = new LunarCalendar(date);
        final String mTimeLuck = lunarCalendar.getTimeGan() + lunarCalendar.getTimeZhi();

        // Highlight the entry matching the current hour
        if (mTimeLuck.equals(timeLuck)){
            holder.timeLuckText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),R.color.blue_tone_color));
        }
    }


    /**
     * Returns zero for a null or empty list, so onBindViewHolder never indexes into a missing
     * list.
     */
    @Override
    public int getItemCount(){
        if (items != null && items.size() > 0)
        return items.size();
        else return 0;
    }


   public class TimeLuckViewHolder extends RecyclerView.ViewHolder{

        public TextView timeLuckText;

        public TimeLuckViewHolder(View itemView){
            super(itemView);
            timeLuckText = (TextView) itemView.findViewById(R.id.tv_timeluck);
        }
    }

}
