/*
 * Shows the user's saved cities in a list that can be edited, reordered by touch and refreshed.
 * The activity gets its CityManagerViewModel from the factory and rebinds that model's three
 * LiveData streams on every resume. On each resume, on each city-delete event from EventBus and on
 * each tap of the update icon, it calls loadCities again. Tapping the edit button switches the
 * header into editing mode. Tapping finish switches back, then writes reminder flags and list
 * positions through the view model. The search bar and the add button are throttled and both lead
 * to the same add-city handler.
 */
package com.obraren.weather.citymanager;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.common.view.CommonActionBar;
import com.obraren.database.bean.CityInfo;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.weather.R;
import com.obraren.weather.ViewModelFactory;
import com.obraren.weather.citymanager.adapter.CityManagerAdapter;
import com.obraren.weather.citymanager.adapter.DefaultItemTouchHelperCallback;
import com.obraren.weather.citymanager.view.ClassifyItemDecoration;
import com.obraren.weather.viewmodel.CityManagerViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AddCityClickConsumer;
import unnamed.CityItemClickListener;
import unnamed.CityManagerClickListener;
import unnamed.CityManagerAnimEndListener;
import unnamed.CityListObserver2;
import unnamed.CityManagerObserver;
import unnamed.LiveDataStore;
import unnamed.CityManagerListObserver;
import unnamed.StatsTracker;
import com.jakewharton.rxbinding2.view.RxView;
import unnamed.CityManagerCloseListener;
import unnamed.CityDeleteEvent;
import unnamed.StringDecoder;
import unnamed.SharedPrefsStore;
import unnamed.CityManagerItemTouchCallback;

/**
 * ARouter path used to open this screen.
 */
@Route(path = "/weather/CityManagerActivity2")
public class CityManagerActivity extends BaseLoadingActivity implements View.OnClickListener {

    /**
     * Set to true by UpdateClickListener; rotateView reads it to decide whether to start the spin.
     */
    public boolean editing = false;
    /**
     * When true at finish, every city's position is written back and the flag is cleared, but only
     * if the list is not empty.
     */
    public boolean dataChanged = false; //是否修改了列表
    public TextView editCityView;
    public TextView addCityView;
    public TextView finishView;
    public Group editGroup;
    public CommonActionBar actionBar;
    public LinearLayout searchLayout;
    public CityManagerViewModel viewModel;
    public RecyclerView cityRecyclerView;
    public CityManagerAdapter adapter;
    public List<CityInfo> cityList;
    public ItemTouchHelper itemTouchHelper;

    /**
     * Spins the given view through 0 to 360 degrees over 1500 ms only while editing is true. The
     * end listener is attached after start() is called.
     */
    public static void rotateView(CityManagerActivity host, View view) {
        ObjectAnimator rotate = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), 0.0f, 360.0f);
        if (host.editing) {
            rotate.setDuration(1500);
            rotate.start();
        } else {
            rotate.cancel();
        }
        // 对动画进行监听
        rotate.addListener(new CityManagerAnimEndListener(host ,view));
    }

    /**
     * Runs on the main thread because it is delivered by EventBus with ThreadMode.MAIN; reloading
     * lets the list observer redraw without the deleted city.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCityData(CityDeleteEvent event) {
        viewModel.loadCities();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Hides the edit group and the search bar and shows the finish button; the list's own edit
        // state is switched through the adapter.
        if (v.getId() == R.id.tv_edit_city) {
            adapter.setEditMode(false);
            editGroup.setVisibility(View.GONE);
            searchLayout.setVisibility(View.GONE);
            finishView.setVisibility(View.VISIBLE);
            StatsTracker.track(StringDecoder.decode(""));
        } else if (v.getId() == R.id.tv_finish) {
            //点击完成按钮
            finishView.setVisibility(View.GONE);
            editGroup.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.VISIBLE);
            adapter.setEditMode(true);// 编辑完成
            List<CityInfo> cityList = adapter.getCityList();
            // The setting is first written as true, then overwritten with false if the first city
            // has its reminder on. For example, [A on, B off] ends as false and [A off, B on]
            // stays true. Each city's reminder flag is saved as well.
            if (adapter.hasRemindSet) {
                SharedPrefsStore.saveBooleanSettingB(this, true);
                if (cityList != null && cityList.size() > 0) {
                    for (int i = 0; i < cityList.size(); i++) {
                        String cityCode = cityList.get(i).getCityCode();
                        Boolean remind = cityList.get(i).isRemind();
                        if (i == 0){
                            if (remind){
                                SharedPrefsStore.saveBooleanSettingB(this, false);
                            }
                        }
                        viewModel.updateCity(cityCode, remind);
                    }
                }
            }
            // Each city is passed its 1-based index along with its code, so three cities get
            // positions 1, 2 and 3 in their current order.
            if (dataChanged) {
                if (cityList != null && cityList.size() > 0) {
                    for (int i = 0; i < cityList.size(); i++) {
                        String cityCode = cityList.get(i).getCityCode();
                        viewModel.removeCity(i + 1, cityCode);
                    }
                    adapter.notifyDataSetChanged();
                    // Posting null to this shared LiveData notifies other observers of that key
                    // that the list changed.
                    LiveDataStore.LazyHolder.INSTANCE.getLiveData(StringDecoder.decode("")).postValue(null);
                    dataChanged = false;
                }
            }
        }
        // Runs for every click that reaches this listener, including ones that match neither
        // button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citysmanager);
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        // The ViewModel comes from the application-scoped factory and survives configuration
        // changes.
        viewModel = ViewModelProviders.of(this, factory).get(CityManagerViewModel.class);
        // Registration here is paired with unregister in onDestroy, so delete events are received
        // for the activity's whole lifetime.
        EventBus.getDefault().register(this);

        actionBar = findViewById(R.id.actionbar);
        actionBar.applyStatusBarPadding();
        actionBar.setTitle(StringDecoder.decode(""));
        actionBar.setUnderLineVisibility(View.GONE);
        actionBar.setBackButtonOnClickListener(new CityManagerCloseListener(this));
        Drawable update = ContextCompat.getDrawable(this, R.drawable.icon_citymanager_update);
        // Tapping the update icon spins it and reloads the city list.
        actionBar.addMenuIcon(update, new UpdateClickListener(this));
        searchLayout = findViewById(R.id.bg_ic_search);
        searchLayout.setOnClickListener(this);
        cityRecyclerView = findViewById(R.id.rv_city);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        cityRecyclerView.setLayoutManager(manager);
        adapter = new CityManagerAdapter();

        ClassifyItemDecoration decoration = new ClassifyItemDecoration();
        cityRecyclerView.addItemDecoration(decoration);

        cityRecyclerView.setFocusableInTouchMode(false);
        cityRecyclerView.setAdapter(adapter);

        editCityView = findViewById(R.id.tv_edit_city);
        addCityView = findViewById(R.id.tv_add_city);
        editCityView.setOnClickListener(this);
        addCityView.setOnClickListener(this);
        editGroup = findViewById(R.id.group_edit);
        finishView = findViewById(R.id.tv_finish);
        finishView.setOnClickListener(this);

        adapter.itemClickListener = new CityManagerClickListener(this);
        // The reminder callback is the onClick of a second CityManagerClickListener instance, not
        // of the one used for item clicks.
        adapter.remindListener = new CityManagerClickListener(this)::onClick;

        //创建ItemTouchHelper的回调对象，参数就是上面接口的实现，即传入我们处理事件的类
        DefaultItemTouchHelperCallback callback = new DefaultItemTouchHelperCallback(new CityManagerItemTouchCallback(this));
        //创建ItemTouchHelper，并且将callback作为它的参数
        itemTouchHelper = new ItemTouchHelper(callback);
        //调用该方法关联recyclerview
        itemTouchHelper.attachToRecyclerView(cityRecyclerView);

        // Subscribing through RxView.clicks replaces the click listener set on searchLayout
        // earlier. throttleFirst passes the first tap and drops any that follow within 2 seconds,
        // so taps at 0 s, 1 s and 2.5 s deliver only 0 s and 2.5 s.
        RxView.clicks(searchLayout).throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddCityClickConsumer(this));

        // The add button gets the same throttling and handler, so it behaves like a tap on the
        // search bar.
        RxView.clicks(addCityView).throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddCityClickConsumer(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding a reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each LiveData is created if missing, and this activity's old observers are removed
        // before it observes again, so returning to the screen does not stack duplicate observers.
        if (viewModel.cityList == null) {
            viewModel.cityList = new MutableLiveData<>();
        }
        viewModel.cityList.removeObservers(this);
        viewModel.cityList.observe(this, new CityListObserver2(this));
        // Loading starts after the list observer is attached, so the result reaches the new
        // observer.
        viewModel.loadCities();
        if (viewModel.updateResult == null) {
            viewModel.updateResult = new MutableLiveData<>();
        }
        viewModel.updateResult.removeObservers(this);
        viewModel.updateResult.observe(this, new CityManagerObserver(this));
        if (viewModel.searchResult == null) {
            viewModel.searchResult = new MutableLiveData<>();
        }
        viewModel.searchResult.removeObservers(this);
        viewModel.searchResult.observe(this, new CityManagerListObserver(this));
    }

    /**
     * Handler for the action bar's update icon. It holds the activity so it can set the editing
     * flag and reach the view model.
     */
    public static class UpdateClickListener implements View.OnClickListener {
        public final CityManagerActivity activity;

        public UpdateClickListener(CityManagerActivity host) {
            this.activity = host;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            CityManagerActivity host = this.activity;
            // Editing must be set to true before rotateView runs, or the spin is cancelled instead
            // of started.
            host.editing = true;
            CityManagerActivity.rotateView(host, v);
            this.activity.viewModel.loadCities();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
