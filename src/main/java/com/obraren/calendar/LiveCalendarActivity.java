/*
 * Shows a calendar screen that ARouter opens by path. onCreate binds the views, extends the action
 * bar under the status bar, titles it with today's date, and wires the calendar painter, the
 * date-change listener and the view model's LiveData observer. bindClickListeners connects back,
 * the title picker, go-to-today and two throttled taps that open CalendarDetailActivity with
 * currentDate and both route fields. When ConfigCache.flagValid does not evaluate to true, banners
 * load into containers 00 to 02 on creation and into container 03 on every start, each request
 * tagged with the route fields. goToday and formatDate share formattedDate.
 */
package com.obraren.calendar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.necer.calendar.Miui9Calendar;
import com.necer.calendar.NCalendar;
import com.necer.enumeration.CalendarState;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.obraren.calendar.view.TimePickerView;
import com.obraren.calendar.viewmodel.CalendarViewModel;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.weather.R;
import com.obraren.weather.ViewModelFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import unnamed.ConfigCache;
import unnamed.CalendarDayRenderer;
import unnamed.Preconditions;
import unnamed.CalendarPickerClickListener;
import unnamed.EventReporter;
import unnamed.StringDecoder;
import com.xm.ark.support.functions.widget.Logger;
import unnamed.CalendarDateChangeListener;
import unnamed.CalendarDataObserver;

/**
 * This path is how ARouter finds the activity, and it pairs with the generated injector that fills
 * the Autowired fields.
 */
@Route(path = "/calendar/LiveCalendarActivity")
public class LiveCalendarActivity extends BaseLoadingActivity{

    public static final int DEFAULT_VALUE = 0;

    public boolean shouldShowAds = true;


    /**
     * Both route fields stay null unless the injector finds matching extras. They are passed on to
     * ad requests, the show report and both detail intents.
     */
    @Autowired(name = "activityId")
    public String activityId;
    @Autowired(name = "activityEntrance")
    public String activityEntrance;


    public TimePickerView timePickerView;

    /**
     * Set to the creation time in onCreate and sent as a serializable extra by both detail-opening
     * handlers.
     */
    public Date currentDate;
    /**
     * Holds formatDate's output for the date most recently handled by onCreate or goToday.
     */
    public String formattedDate;


    /**
     * Containers 00 to 02 are filled once from onCreate; container 03 is refilled by onStart each
     * time the screen becomes visible.
     */
    public FrameLayout adContainer00;
    public FrameLayout adContainer01;
    public FrameLayout adContainer02;
    public FrameLayout adContainer03;

    public ImageView backButton;
    public ConstraintLayout actionBar;
    public TextView titleText;
    public ImageView actionImage;
    public Miui9Calendar calendarView;
    public ConstraintLayout lunarLayout;
    public CalendarViewModel calendarViewModel;
    public ImageView tagImage;
    public TextView lunarDateText;
    public TextView weekOfYearText;
    public TextView weekDayText;
    public TextView lunarYearText;
    public TextView lunarMonthText;
    public TextView lunarDayText;
    public LinearLayout yijiLayout;

    /**
     * The views must be bound before the status-bar adjustment, the listeners and the ad loads
     * below, since each of them dereferences these fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar_fragment);

        backButton = findViewById(R.id.back_button);
        actionBar = findViewById(R.id.actionbar);
        titleText = findViewById(R.id.tv_bar_title);
        actionImage = findViewById(R.id.iv_action);
        // Hidden at start; its click handler, bound later, still calls goToday if the image is
        // shown again.
        actionImage.setVisibility(View.GONE);
        calendarView = findViewById(R.id.calendarLayout);
        lunarLayout = findViewById(R.id.layout_lundar);
        calendarViewModel = ViewModelProviders.of(this,ViewModelFactory.getInstance(getApplication())).get(CalendarViewModel.class);

        tagImage = findViewById(R.id.imageView1);
        lunarDateText = findViewById(R.id.tv_lunardate);
        tagImage.setImageResource(R.drawable.tag_nongli_blue);
        lunarDateText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.blue_tone_color));

        weekOfYearText = findViewById(R.id.text_weeekofyear);
        weekDayText = findViewById(R.id.text_weeek_day);
        lunarYearText = findViewById(R.id.text_nongli_year);
        lunarMonthText = findViewById(R.id.text_nongli_month);
        lunarDayText = findViewById(R.id.text_nongli_day);
        yijiLayout = findViewById(R.id.ll_yiji);
        adContainer00 = findViewById(R.id.fl_ad00_container);
        adContainer01 = findViewById(R.id.fl_ad01_container);
        adContainer02 = findViewById(R.id.fl_ad02_container);
        adContainer03 = findViewById(R.id.fl_ad03_container);



        // The bar grows by the status-bar height and is padded at the top by the same amount, so
        // its colour fills the area behind the status bar and its content sits below it. For
        // example, a 56 px bar with a 24 px status bar becomes 80 px with 24 px of top padding.
        // This assumes the layout gives the bar a fixed pixel height.
        int statusBarHeight = BarUtils.getStatusBarHeight();
        ViewGroup.LayoutParams layoutParams = actionBar.getLayoutParams();
        layoutParams.height += statusBarHeight;
        actionBar.setPadding(0, statusBarHeight, 0, 0);
        actionBar.setLayoutParams(layoutParams);

        // One Date instance feeds formattedDate, currentDate and the title, so all three show the
        // same instant.
        Date date = new Date(System.currentTimeMillis());
        formattedDate = formatDate(date);
        currentDate = date;
        titleText.setText(new SimpleDateFormat(StringDecoder.decode("")).format(date));
        titleText.setTextColor(Color.WHITE);
        actionBar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.red_tone_color));

        // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
        // drop-down arrow would have zero size.
        final Drawable drawable = getResources().getDrawable(R.drawable.ic_downopen);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleText.setCompoundDrawables(null, null, drawable, null);
        // The painter and the change listener both receive the activity so that they can reach its
        // views and fields.
        CalendarDayRenderer calendarPainter = new CalendarDayRenderer(this);
        calendarView.setCalendarPainter(calendarPainter);
        calendarView.setOnCalendarChangedListener(new CalendarDateChangeListener(this));
        // Create the calendar LiveData lazily before observing it
        if (calendarViewModel.calendarLiveData == null) {
            calendarViewModel.calendarLiveData = new MutableLiveData<>();
        }
        // With the activity as lifecycle owner, updates arrive only while it is started, and the
        // observer is removed on destroy.
        calendarViewModel.calendarLiveData.observe(this, new CalendarDataObserver(this));
        bindClickListeners();


        if (!Boolean.valueOf(ConfigCache.flagValid)){
            String adCongfig00 = StringDecoder.decode("");
            String adCongfig01 = StringDecoder.decode("");
            String adCongfig02 = StringDecoder.decode("");
            // Containers 01 and 02 are made visible here, while container 00 keeps the visibility
            // set in the layout.
            adContainer01.setVisibility(View.VISIBLE);
            adContainer02.setVisibility(View.VISIBLE);
            loadBannerAd(adContainer00, adCongfig00);
            loadBannerAd(adContainer01, adCongfig01);
            loadBannerAd(adContainer02, adCongfig02);
        }

        // The show event is reported only when an entrance is present.
        if (!StringUtils.isEmpty(activityEntrance)  && !StringUtils.isEmpty(activityEntrance)){
            EventReporter.getInstance(this).reportActivityShow(activityEntrance, activityId);
        }
        bindClickListeners();
    }


    /**
     * Runs on every return to the foreground, so banner 03 is requested again each time. The early
     * return skips the load if the views were never bound.
     */
    @Override
    public void onStart(){
        super.onStart();
        if (!Boolean.valueOf(ConfigCache.flagValid)){
            if (adContainer00 == null) {
                return;
            }
            String adCongfig = StringDecoder.decode("");
            loadBannerAd(adContainer03, adCongfig);
        }
    }


    /**
     * RxJava throttleFirst lets the first tap through and drops any taps within the next 2
     * seconds. For taps at 0 s, 1 s and 2.5 s, the detail screen opens at 0 s and at 2.5 s.
     */
    @SuppressLint("CheckResult")
    public final void bindClickListeners(){
        backButton.setOnClickListener(new View.OnClickListener(){
            @Override
            @SensorsDataInstrumented
            public void onClick(View view){
                // The screen finishes first, and then the analytics helper records the click on
                // the same view.
                LiveCalendarActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        titleText.setOnClickListener(new CalendarPickerClickListener(this));
        Preconditions.clicks(yijiLayout).throttleFirst(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>(){
            @Override
            public void accept(Object obj) throws Exception{
                Intent intent = new Intent(LiveCalendarActivity.this, CalendarDetailActivity.class);
                Bundle bundle = new Bundle();
                // The date goes into a separate Bundle, which putExtras merges with the two string
                // extras, so the detail screen receives all three in one intent.
                bundle.putSerializable(StringDecoder.decode(""), currentDate);
                intent.putExtra(StringDecoder.decode(""), activityId);
                intent.putExtra(StringDecoder.decode(""), activityEntrance);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


        actionImage.setOnClickListener(new View.OnClickListener(){
            @SensorsDataInstrumented
            @Override
            public void onClick(View view){
                goToday();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // This handler builds the same detail intent for taps on the lunar header, with the same
        // 2-second throttle.
        Preconditions.clicks(lunarLayout).throttleFirst(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>(){
            @Override
            public void accept(Object obj) throws Exception{
                Intent intent = new Intent(LiveCalendarActivity.this, CalendarDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(StringDecoder.decode(""), currentDate);
                intent.putExtra(StringDecoder.decode(""), activityEntrance);
                intent.putExtra(StringDecoder.decode(""), activityId);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Refreshes formattedDate and jumps whichever calendar is visible, week or month, to today.
     * jumpDate receives formatDate's string, so that pattern has to be one jumpDate accepts.
     */
    private void goToday(){
        Date date = new Date(System.currentTimeMillis());
        formattedDate = formatDate(date);
        String stringDate = formatDate(date);
        NCalendar calendar = calendarView;
        // Jump the visible calendar (week or month view) to today
        if (calendar.calendarState == CalendarState.WEEK){
            calendar.weekCalendar.jumpDate(stringDate);
        }else{
            calendar.monthCalendar.jumpDate(stringDate);
        }
    }


    /**
     * Returns silently for a null container or a null or empty scene id. Otherwise it builds a
     * request tagged with the entrance and the source, and attaches the container as the banner
     * target. Loading is asynchronous, and the banner is shown only from onAdLoaded.
     */
    public final void loadBannerAd(final ViewGroup viewGroup, String sceneId){
        if (viewGroup == null || TextUtils.isEmpty(sceneId)){
            return;
        }
        final AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(viewGroup);
        SceneAdRequest loadAdRequest = new SceneAdRequest(sceneId);
        loadAdRequest.setActivityEntrance(activityEntrance);
        loadAdRequest.setActivitySource(activityId);
        final AdWorker adWorker = new AdWorker(LiveCalendarActivity.this, loadAdRequest, params);
        adWorker.setAdListener(new SimpleAdListener(){

            @Override
            public void onAdClicked(){

            }

            @Override
            public void onAdFailed(String message){

            }

            @Override
            public void onAdLoaded(){
                // Only container 03 is cleared, because onStart reloads it on every start. Without
                // clearing, a new banner would stack on top of the previous one.
                if (viewGroup == adContainer03){
                    adContainer03.removeAllViews();
                }
                adWorker.show(LiveCalendarActivity.this);
            }

            @Override
            public void onAdShowFailed(){

            }

            @Override
            public void onVideoFinish(){
                super.onVideoFinish();
            }

            @Override
            public void onAdClosed(){
                super.onAdClosed();
            }
        });
        // load is called after setAdListener so that the onAdLoaded callback cannot be missed.
        adWorker.load();
    }

    /**
     * Logs the date's epoch milliseconds, then formats the date with a pattern from StringDecoder.
     * Each call creates a new formatter.
     */
    public final String formatDate(Date date){


        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + date.getTime());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(""));
        return simpleDateFormat.format(date);
    }

}
