package unnamed;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.gson.Gson;
import com.obraren.alarmclock.adapter.AlarmClockAdapter;
import com.obraren.alarmclock.receiver.AlarmClockReceiver;

/**
 * The switch of an alarm in the list: on sets the alarm in the AlarmManager, off cancels it,
 * and the new state is saved
 */
public class AlarmSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AlarmClockAdapter adapter;
    public final AlarmClockAdapter.Myvh holder;
    public final ViewGroup parent;

    public AlarmSwitchListener(AlarmClockAdapter adapter, AlarmClockAdapter.Myvh holder, ViewGroup parent) {
        this.adapter = adapter;
        this.holder = holder;
        this.parent = parent;
    }

    @SuppressLint("NewApi")
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // the holder keeps the id of the clock it shows
        ClockEntity entity = null;
        for (ClockEntity clock : adapter.alarmClocks) {
            if (clock.clockId == holder.position) {
                entity = clock;
            }
        }
        // binding a holder sets the switch to the stored state: nothing changes then
        if (entity == null || entity.enabled == isChecked) {
            return;
        }
        entity.enabled = isChecked;

        Context context = parent.getContext();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmClockReceiver.class);
        intent.putExtra(StringDecoder.decode(""), new Gson().toJson(entity));
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, entity.clockId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (isChecked) {
            int delta = AppHelper.computeValue(entity.repeatMode, entity.hour, entity.minute);
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + delta, pendingIntent);
        } else {
            alarmManager.cancel(pendingIntent);
        }
        adapter.viewModel.alarmRepository.update(entity);
    }
}
