package com.obraren.alarmclock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obraren.alarmclock.adapter.AlarmClockAdapter;
import com.obraren.alarmclock.viewmodel.AlarmClockViewModel;
import com.obraren.alarmclock.widget.SlideRecyclerView;
import com.obraren.weather.R;

import java.util.List;

import unnamed.ClockEntity;
import unnamed.CloseAlarmClickListener;

/**
 * The list of alarm clocks: switch one on or off, slide it to delete it, tap it to edit it, add a new one
 */
public class AlarmClockMainActivity extends AppCompatActivity {

    public AlarmClockViewModel viewModel;
    public AlarmClockAdapter adapter;
    public SlideRecyclerView clockList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_clock_main);

        viewModel = new ViewModelProvider(this).get(AlarmClockViewModel.class);
        adapter = new AlarmClockAdapter(viewModel);

        clockList = findViewById(R.id.rv_alarm_clock);
        clockList.setLayoutManager(new LinearLayoutManager(this));
        clockList.setAdapter(adapter);

        findViewById(R.id.iv_alarm_close).setOnClickListener(new CloseAlarmClickListener(this));
        findViewById(R.id.iv_alarm_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AlarmClockMainActivity.this, AlarmClockManageActivity.class);
                // 1: add a clock (the adapter opens a clock to edit with 2)
                startActivityForResult(intent, 1);
            }
        });

        // the list follows the table: adding, editing, switching and deleting all show up here
        viewModel.alarmList.observe(this, new Observer<List<ClockEntity>>() {
            @Override
            public void onChanged(List<ClockEntity> clocks) {
                adapter.alarmClocks = clocks;
                adapter.notifyDataSetChanged();
            }
        });
    }
}
