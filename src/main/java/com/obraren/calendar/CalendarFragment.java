/*
 * Builds the calendar screen. When the fragment lazily loads, it looks up its views, pads the
 * action bar for the status bar, sets today as the selected date, attaches a day renderer and a
 * change listener to the calendar widget, and observes the calendar LiveData of an activity-scoped
 * view model. The title opens a time picker, the action button jumps back to today, and the lunar
 * and yi/ji panels open the detail activity for selectedDate, with panel taps throttled. Unless
 * the cached config flag is true, banner ads load into three containers at setup and into a fourth
 * each time the fragment becomes visible.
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.necer.calendar.Miui9Calendar;
import com.necer.enumeration.CalendarState;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.obraren.calendar.view.TimePickerView;
import com.obraren.calendar.viewmodel.CalendarViewModel;
import com.obraren.tools.fragment.LayoutBaseFragment;
import com.obraren.weather.R;
import com.obraren.weather.ViewModelFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import unnamed.ConfigCache;
import unnamed.CalendarDayRenderer;
import unnamed.TimePickerOnClickListener;
import unnamed.Preconditions;
import unnamed.EventReporter;
import unnamed.CalendarChangedListener;
import unnamed.CalendarBeanObserver;
import unnamed.StringDecoder;
import com.xm.ark.support.functions.widget.Logger;
import unnamed.VisibilityAware;

@Route(path = "/calendar/CalendarFragment")
public class CalendarFragment extends LayoutBaseFragment implements VisibilityAware {

    /**
     * The view fields stay null until lazyFetchData looks them up, so any code that touches them
     * must run after it.
     */
    public ImageView backButton;
    public ConstraintLayout actionBar;
    public TextView titleText;
    public ImageView actionButton;
    public Miui9Calendar calendarView;
    public TextView weekOfYearText;
    public TextView weekDayText;
    public TextView lunarYearText;
    public TextView lunarMonthText;
    public TextView lunarDayText;
    public LinearLayout yiJiLayout;
    public ConstraintLayout lunarLayout;
    public ImageView lunarTagImage;
    public TextView lunarDateText;
    public FrameLayout adContainer00;
    public FrameLayout adContainer01;
    public FrameLayout adContainer02;
    public FrameLayout adContainer03;
    /**
     * Scoped to the host activity, so other fragments of that activity get the same instance.
     */
    public CalendarViewModel viewModel;
    public String selectedDateText;
    /**
     * Read at tap time by the panel handlers and passed to the detail activity; starts as the
     * moment initActionBar ran.
     */
    public Date selectedDate;
    public boolean adEnabled = true;
    public static final int defaultPosition = 0;

    public TimePickerView timePicker;
    /**
     * Used as the activity entrance when adPath is built; it is empty unless set before
     * lazyFetchData runs.
     */
    public String adSource = "";

    /**
     * Built in lazyFetchData and attached to every ad request, so loadBannerAd needs lazyFetchData
     * to have run first.
     */
    public SceneAdPath adPath;

    /**
     * The order matters: adPath comes first for the ad loads, and the views and viewModel must be
     * set before initActionBar, initViewData and bindListeners dereference them.
     */
    @Override
    public void lazyFetchData() {
        adPath = new SceneAdPath(adSource, "");
        // Reports the screen show with the entrance and source taken from adPath.
        EventReporter.getInstance(getContext()).reportActivityShow(adPath.getActivityEntrance(),
                adPath.getActivitySource());

        backButton = (ImageView) rootView.findViewById(R.id.back_button);
        backButton.setVisibility(View.GONE);
        actionBar = (ConstraintLayout) rootView.findViewById(R.id.actionbar);
        titleText = (TextView) rootView.findViewById(R.id.tv_bar_title);
        actionButton = (ImageView) rootView.findViewById(R.id.iv_action);
        actionButton.setVisibility(View.GONE);
        calendarView = (Miui9Calendar) rootView.findViewById(R.id.calendarLayout);
        lunarLayout = (ConstraintLayout) rootView.findViewById(R.id.layout_lundar);
        //获取ViewModel实例 与主界面相同
        viewModel =
                ViewModelProviders.of(
                        getActivity(),
                        ViewModelFactory.getInstance(getActivity().getApplication()))
                        .get(CalendarViewModel.class);

        viewModel.init(getActivity());

        lunarTagImage = (ImageView) rootView.findViewById(R.id.imageView1);
        lunarDateText = (TextView) rootView.findViewById(R.id.tv_lunardate);
        lunarTagImage.setImageResource(R.drawable.tag_nongli_blue);
        lunarDateText.setTextColor(
                ContextCompat.getColor(getActivity(), R.color.blue_tone_color));

        weekOfYearText = (TextView) rootView.findViewById(R.id.text_weeekofyear);
        weekDayText = (TextView) rootView.findViewById(R.id.text_weeek_day);
        lunarYearText = (TextView) rootView.findViewById(R.id.text_nongli_year);
        lunarMonthText = (TextView) rootView.findViewById(R.id.text_nongli_month);
        lunarDayText = (TextView) rootView.findViewById(R.id.text_nongli_day);
        yiJiLayout = (LinearLayout) rootView.findViewById(R.id.ll_yiji);

        adContainer00 = (FrameLayout) rootView.findViewById(R.id.fl_ad00_container);
        adContainer01 = (FrameLayout) rootView.findViewById(R.id.fl_ad01_container);
        adContainer02 = (FrameLayout) rootView.findViewById(R.id.fl_ad02_container);
        adContainer03 = (FrameLayout) rootView.findViewById(R.id.fl_ad03_container);

        initActionBar();
        initViewData();
        bindListeners();

        // Containers 01 and 02 are made visible here, while 00 and 03 keep whatever visibility the
        // layout gives them.
        if (!Boolean.valueOf(ConfigCache.flagValid)) {
            String bannerAd00_id = StringDecoder.decode("");
            String bannerAd01_id = StringDecoder.decode("");
            String bannerAd02_id = StringDecoder.decode("");
            adContainer01.setVisibility(View.VISIBLE);
            adContainer02.setVisibility(View.VISIBLE);


            // A load is skipped when its decoded id is null or empty, so a container may stay
            // blank.
            loadBannerAd(adContainer00, bannerAd00_id);
            loadBannerAd(adContainer01, bannerAd01_id);
            loadBannerAd(adContainer02, bannerAd02_id);

        }

        bindListeners();
    }

    /**
     * 初始化ActionBar
     */
    private void initActionBar() {
        // Grows the bar by the status bar height and pads its top by the same amount. For example,
        // a 56 px bar with a 24 px status bar becomes 80 px tall with 24 px of top padding. A
        // second call would grow it again.
        int statusBarHeight = BarUtils.getStatusBarHeight();
        ViewGroup.LayoutParams layoutParams = actionBar.getLayoutParams();
        layoutParams.height += statusBarHeight;
        actionBar.setPadding(0, statusBarHeight, 0, 0);
        actionBar.setLayoutParams(layoutParams);

        // The text and the Date are both set from the same instant, so they agree.
        Date date = new Date(System.currentTimeMillis());
        selectedDateText = formatDate(date);
        selectedDate = date;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(""));
        titleText.setText(simpleDateFormat.format(date));
        titleText.setTextColor(Color.WHITE);
        actionBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_tone_color));

        // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
        // arrow would not show.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_downopen);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleText.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 初始化日历控件并观察日历数据
     */
    private void initViewData() {

        CalendarDayRenderer renderer = new CalendarDayRenderer(getActivity());
        calendarView.setCalendarPainter(renderer);
        calendarView.setOnCalendarChangedListener(new CalendarChangedListener(this));

        // Creates the LiveData if the view model has none yet, so the observe call below has a
        // target.
        if (viewModel.calendarLiveData == null) {
            viewModel.calendarLiveData = new MutableLiveData<>();
        }

        // Tied to this fragment's lifecycle, so updates stop once the fragment is destroyed.
        viewModel.calendarLiveData.observe(this, new CalendarBeanObserver(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.calendar_fragment;
    }

    /**
     * 绑定监听器
     */
    @SuppressLint("CheckResult")
    public final void bindListeners() {
        // setOnClickListener replaces any earlier listener on the title.
        titleText.setOnClickListener(new TimePickerOnClickListener(this));

        // throttleFirst lets only the first tap of each 2 second window through. Taps at 0 s, 1 s
        // and 2.5 s pass at 0 s and 2.5 s. observeOn then delivers each passed tap on the main
        // thread for startActivity.
        Preconditions.clicks(yiJiLayout)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // selectedDate is read when the tap arrives, not when the listener is
                        // bound, so later date changes are passed on.
                        Intent intent = new Intent(getActivity(), CalendarDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(StringDecoder.decode(""), selectedDate);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Date date = new Date(System.currentTimeMillis());
                selectedDateText = formatDate(date);

                String formatDate = formatDate(date);
                // Jumps whichever calendar is showing, week or month, so the visible view moves to
                // today.
                if (calendarView.calendarState == CalendarState.WEEK) {
                    calendarView.weekCalendar.jumpDate(formatDate);
                } else {
                    calendarView.monthCalendar.jumpDate(formatDate);
                }
                // Reports the click to the analytics helper after the jump.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Same handling as the yi/ji panel: throttled taps open the detail screen for the current
        // selectedDate.
        Preconditions.clicks(lunarLayout)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(getActivity(), CalendarDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(StringDecoder.decode(""), selectedDate);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
    }

    /**
     * 格式化日期
     */
    public final String formatDate(Date date) {
        // Logs the timestamp in milliseconds before formatting.
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + date.getTime());
        // A new formatter on each call avoids sharing SimpleDateFormat, which is not thread-safe.
        // It uses the default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(""));
        String dateFormat = simpleDateFormat.format(date);
        return dateFormat;
    }

    /**
     * Loads a banner into viewGroup and shows it once loaded. It does nothing for a null container
     * or an empty id.
     */
    public final void loadBannerAd(final ViewGroup viewGroup, String adId) {
        if (viewGroup != null && !TextUtils.isEmpty(adId)) {
            AdWorkerParams adWorkerParams = new AdWorkerParams();
            adWorkerParams.setBannerContainer(viewGroup);
            SceneAdRequest adRequest = new SceneAdRequest(adId, adPath);
            // The worker is final so the listener can call show on it when the load finishes.
            final AdWorker adWorker = new AdWorker(getActivity(), adRequest, adWorkerParams);
            adWorker.setAdListener(new SimpleAdListener() {
                @Override
                public void onAdLoaded() {
                    // onVisible can load into container 03 again and again, so its old views are
                    // cleared first to keep one banner. Other containers are not cleared.
                    if (viewGroup == adContainer03) {
                        adContainer03.removeAllViews();
                    }
                    adWorker.show(getActivity());
                }

                // Failures are ignored, so the container keeps whatever it already holds.
                @Override
                public void onAdFailed(String msg) {

                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                }

                @Override
                public void onAdShowFailed() {

                }

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onVideoFinish() {
                    super.onVideoFinish();

                }
            });

            // Loading is asynchronous, and the result arrives through the listener above.
            adWorker.load();
        }
    }

    @Override
    public void onVisible() {
        // Flags the fragment as shown before any ad work is done.
        visible = true;
        // The null check skips the ad when the views, and with them adPath, are not set up yet.
        if (!Boolean.valueOf(ConfigCache.flagValid) && adContainer00 != null) {

            String bannerAd03_id = StringDecoder.decode("");


            loadBannerAd(adContainer03, bannerAd03_id);

        }
    }

}
