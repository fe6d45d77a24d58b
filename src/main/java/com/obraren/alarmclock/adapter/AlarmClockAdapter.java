/*
 * Shows the stored alarm clocks as RecyclerView rows and handles the actions taken on a row.
 * onCreateViewHolder goes through createViewHolder, which inflates the row, captures the context
 * and AlarmManager, and attaches the row's tap and switch listeners. onBindViewHolder then fills
 * the row from alarmClocks, which is assigned from outside and must be set before any row shows
 * data. A row tap opens AlarmClockManageActivity for that clock's id, and the delete label removes
 * the clock from the list, the alarm service and the view model's repository.
 */
package com.obraren.alarmclock.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.alarmclock.activity.AlarmClockManageActivity;
import com.obraren.alarmclock.receiver.AlarmClockReceiver;
import com.obraren.alarmclock.viewmodel.AlarmClockViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.weather.R;

import java.util.List;

import unnamed.AlarmSwitchListener;
import unnamed.AppHelper;
import unnamed.ClockEntity;
import unnamed.StringDecoder;

/** 
 *  AlarmClockAdapter binds the alarm clock entities to the item views
 *  of a RecyclerView
 * */
public class AlarmClockAdapter extends RecyclerView.Adapter {

    /**
     *  This is an internal class, used to wrap an ClockEntity as an single  view item
     *  */ 
    public class Myvh extends RecyclerView.ViewHolder {

        /**
         * The whole row view; ManageClickListener is attached to it.
         */
        public View rootView;

        public TextView timeText;

        public TextView messageText;

        // use to indicate the clock id
        public int position;

        /**
         * Shows entity.enabled; its change listener is attached once per holder, while its checked
         * state is set again on every bind.
         */
        @SuppressLint("UseSwitchCompatOrMaterialCode")
        public Switch startSwitch;
        public final TextView deleteText;

        /**
         * Looks up the child views once per holder, so binds don't repeat findViewById.
         */
        public Myvh (View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.timeText = (TextView) itemView.findViewById(R.id.clock_ring_time);
            this.messageText = (TextView) itemView.findViewById(R.id.clock_ring_message);
            this.startSwitch = (Switch) itemView.findViewById(R.id.start_switch);
            this.deleteText=  (TextView)itemView.findViewById(R.id.tv_ItemDelete);
        }

    }

    /**
     * Captured from the parent in createViewHolder; the delete listener uses it to build the
     * cancel intent.
     */
    public Context context;

    /**
     * Set in createViewHolder, so it exists once any row exists, which a delete click needs.
     */
    public AlarmManager alarmManager;

    /**
     * Clocks in row order; DeleteClickListener removes from it directly, so it must be a mutable
     * list.
     */
    public List<ClockEntity> alarmClocks;

    public AlarmClockViewModel viewModel;

    /**
     * Kept so deleted clocks can also be removed from the view model's repository.
     */
    public AlarmClockAdapter (AlarmClockViewModel viewModel) {
        this.viewModel = viewModel;
    }


    /** Inflate an item view and attach the click listener
     * and the enabling switch listener to it
     * */
    @NonNull
    public Myvh createViewHolder(@NonNull ViewGroup parent) {
        context = parent.getContext();
        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.item_view, parent, false);
        Log.i(StringDecoder.decode(""),parent.getContext().toString());

        alarmManager = (AlarmManager) parent.getContext().getSystemService(StringDecoder.decode(""));
        Myvh holder = new Myvh(view);
        
        // The listener keeps the holder, not a clock id, so a tap reads whichever clock was bound
        // last to this recycled row.
        holder.rootView.setOnClickListener(new ManageClickListener(this, parent, holder));

        holder.startSwitch.setOnCheckedChangeListener(
            new AlarmSwitchListener(this, holder, parent)
        );
        return holder;
    }


  
    /**
     *  Every RecyclerView.Adapter must override the function and bind 
     * the ViewHolder to an object entity 
     * */ 
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // get the actual hodlder to bind the entity to it
        Myvh itemHolder = (Myvh) holder;

        // bind a ClockEntity to the view only when the list holds data
        Log.i(StringDecoder.decode(""), String.valueOf(alarmClocks != null));
        if (alarmClocks != null && alarmClocks.size() > 0) {
            ClockEntity entity = alarmClocks.get(position);
            // Stores the clock id, not the index; ManageClickListener sends this value to the
            // manage activity.
            itemHolder.position = entity.clockId;
            String text =  AppHelper.formatMinutesSeconds(
                entity.hour, entity.minute
            );
            Log.i(StringDecoder.decode(""), text);
            itemHolder.timeText.setText(text);
            
            // setChecked also fires the change listener set in createViewHolder when the state
            // differs, so binding a recycled row can invoke AlarmSwitchListener.
            itemHolder.startSwitch.setChecked(entity.enabled);

            // Zero means no repeat days and shows the one-time label; any other value is split by
            // flagsToList into days that formatRepeatDays turns into text.
            if (entity.repeatMode == 0) {
                itemHolder.messageText.setText(R.string.repeat_once);
            } else {
                List<Integer> mode = AppHelper.flagsToList(entity.repeatMode);
                itemHolder.messageText.setText(
                    AppHelper.formatRepeatDays(mode)
                );
            }
        }
        // Replaces the previous listener on each bind.
        itemHolder.deleteText.setOnClickListener(new DeleteClickListener(this, itemHolder));
    }

    /**
     *  Number of alarm clocks, zero while the list is not set
     * */ 
    @Override
    public int getItemCount() {
        if (alarmClocks != null)
            return alarmClocks.size();
        else
            return 0;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row shares one layout, so viewType is not used.
        return createViewHolder(parent);
    }

    // view item click listener, start the manage activity for the clicked clock
    public static class ManageClickListener implements View.OnClickListener {
        public ManageClickListener(AlarmClockAdapter adapter, ViewGroup group, AlarmClockAdapter.Myvh holder)
        {{
            this.group = group;
            this.holder = holder;
        }}

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Carries the clock id set at bind time; request code 2 lets the host Activity
            // identify this result in onActivityResult, and the parent's context must be an
            // Activity for this cast.
            Intent intent = new Intent(group.getContext(), AlarmClockManageActivity.class);
            intent.putExtra(StringDecoder.decode(""), holder.position);
            ((Activity) group.getContext()).startActivityForResult(intent, 2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        public final ViewGroup group;

        public final AlarmClockAdapter.Myvh holder;
    }

    public static class DeleteClickListener implements View.OnClickListener {
        public DeleteClickListener(AlarmClockAdapter adapter, AlarmClockAdapter.Myvh holder)
        {{
            this.adapter = adapter;
            this.holder = holder;
        }}

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // the row's position now, not at bind time: rows below a deleted one move up without being bound again
            int position = holder.getAdapterPosition();
            // NO_POSITION is returned while the row is being removed or an adapter change is
            // pending; ignoring the click then keeps the wrong clock from being removed.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The list must shrink before notifyItemRemoved, so the item count RecyclerView reads
            // afterwards already excludes this clock.
            ClockEntity entity = adapter.alarmClocks.remove(position);
            // if the entity is active, cancel it from the AlarmManager service
            if (entity.enabled) {
                Intent intent = new Intent(adapter.context, AlarmClockReceiver.class);
                Context context = adapter.context;
                int clockId = entity.clockId;
                // AlarmManager.cancel removes alarms whose intent matches this one, so the
                // receiver class and the clock id as request code must match how the alarm was
                // scheduled; the PushAutoTrackHelper calls report the intent to the analytics SDK.
                PushAutoTrackHelper.hookIntentGetBroadcast(context, clockId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                PendingIntent operation = PendingIntent.getBroadcast(context, clockId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(operation, context, clockId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                adapter.alarmManager.cancel(operation);
            }
            adapter.notifyItemRemoved(position);
            // The stored clock is deleted whether or not it was enabled.
            adapter.viewModel.alarmRepository.delete(entity);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        public final AlarmClockAdapter adapter;

        public final AlarmClockAdapter.Myvh holder;
    }
}
