/*
 * Runs the city search screen. onCreate wires the action bar, the search field and three lists. It
 * builds a local hot-city list for a repository query and loads all cities on an io thread,
 * delivering them on the main thread. It also attaches lifecycle-bound observers to five
 * view-model LiveData fields, creating any that are null first. An intent flag can block leaving
 * the screen, and a stack of levels decides whether the go-back text shows.
 */
package com.obraren.weather.citymanager;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.obraren.common.view.CommonActionBar;
import com.obraren.database.bean.CityInfo;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.weather.R;
import com.obraren.weather.ViewModelFactory;
import com.obraren.weather.citymanager.adapter.CityHotAdapter;
import com.obraren.weather.citymanager.adapter.CityProvAdapter;
import com.obraren.weather.citymanager.adapter.CitySearchAdapter;
import com.obraren.weather.citymanager.view.SpaceItemDecoration;
import com.obraren.weather.viewmodel.CitySearchViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import unnamed.AllCitiesConsumer;
import unnamed.AllCitiesOnSubscribe;
import unnamed.AppContextProvider;
import unnamed.CitiesCallback;
import unnamed.CitiesObserver;
import unnamed.CityRepository;
import unnamed.CityInfoHelper;
import unnamed.CitySearchResultObserver;
import unnamed.GoBackClickListener;
import unnamed.GroupedResultsObserver;
import unnamed.HotCitiesCallback;
import unnamed.HotCitiesObserver;
import unnamed.CityHotClickListener;
import unnamed.KeywordScrollListener;
import unnamed.CitySearchClickListener2;
import unnamed.CityListObserver4;
import unnamed.CitySearchClickListener;
import unnamed.CitySearchItemListener;
import unnamed.CitySearchTextWatcher;
import unnamed.StatsTracker;
import unnamed.StringDecoder;

/**
 * 搜索城市页
 *
 */
@Route(path = "/weather/CitySearchActivity")
public class CitySearchActivity extends BaseLoadingActivity implements View.OnClickListener {
    /**
     * Intent extra key read in onCreate as a boolean that defaults to false; the result is stored
     * in backToastEnabled.
     */
    public static final String extraShowBackToast = StringDecoder.decode("");
    public static final String extraAuxKey = StringDecoder.decode("");

    /**
     * Obtained in onCreate through ViewModelFactory and scoped to this activity; its LiveData
     * fields are created here only when still null.
     */
    public CitySearchViewModel viewModel;
    public LinearLayout errorView;
    /**
     * Stays the only route to errorView until hideErrorView inflates it for the first time.
     */
    public ViewStub errorStub;

    public RecyclerView recyclerHot;
    public RecyclerView recyclerProv;
    public RecyclerView recyclerKeyword;
    public TextView provTextView;
    public TextView goBackText;
    public List<CityInfo> allCities;
    public List<CityInfo> keywordCities;
    public List<CityInfo> keywordResults;
    public Pair<String, List<CityInfo>> provinceCities;
    public CityHotAdapter hotAdapter;
    public CityProvAdapter provAdapter;
    public CitySearchAdapter searchAdapter;
    public EditText searchEdit;
    public Group group;
    public CommonActionBar actionBar;
    public String currentKeyword;
    public String hintText;
    // 为 true 时不允许返回，只弹出提示
    public boolean backToastEnabled = false;
    @Autowired()
    public String cityArg;
    /**
     * 城市选择层级，用于不断下钻后返回上一级
     */
    public Stack<Pair<String, List<CityInfo>>> history = new Stack<>();
    public TextView cancelText;
    public String titleText = StringDecoder.decode("");

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.search_cancel) {
            // TextView treats null as empty text, so this clears the field and notifies the text
            // watcher added in onCreate.
            searchEdit.setText(null);
        }else if (v.getId() == R.id.edtSearch){
            // onCreate turns focusability off, so it has to be turned back on first; otherwise
            // requestFocus fails and the keyboard has nothing focused to attach to.
            searchEdit.setFocusable(true);
            searchEdit.requestFocus();
            // The decoded service name is cast to InputMethodManager.
            InputMethodManager imm = (InputMethodManager) getSystemService(StringDecoder.decode(""));
            imm.showSoftInput(searchEdit, 0);
        }
        // Sits after both branches so every click reaches the tracking helper, whatever its id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_city);
        // ViewModelProviders keeps the same view model across configuration changes, which is why
        // the LiveData fields below are null-checked rather than always recreated.
        viewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance(getApplication())).get(CitySearchViewModel.class);
        backToastEnabled = getIntent().getBooleanExtra(extraShowBackToast, false);
        errorStub = findViewById(R.id.view_stub_error);
        actionBar = findViewById(R.id.actionbar);
        actionBar.applyStatusBarPadding();
        actionBar.setTitle(StringDecoder.decode(""));
        actionBar.setUnderLineVisibility(View.GONE);
        actionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // With the flag set, the toolbar back button only shows a toast and the activity
                // stays open.
                if (backToastEnabled) {
                    ToastUtils.showSingleToast(CitySearchActivity.this, StringDecoder.decode(""));
                } else {
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        group = findViewById(R.id.group);
        cancelText = findViewById(R.id.search_cancel);
        cancelText.setOnClickListener(this);
        searchEdit = findViewById(R.id.edtSearch);
        searchEdit.setOnClickListener(this);
        // getHint returns the layout's hint; it is written back only when non-empty.
        hintText = searchEdit.getHint().toString();
        if (!TextUtils.isEmpty(hintText)) {
            searchEdit.setHint(hintText);
        }
        recyclerHot = findViewById(R.id.recycle_hot);
        recyclerProv = findViewById(R.id.recycle_prov);
        recyclerKeyword = findViewById(R.id.recycle_keyword);
        provTextView = findViewById(R.id.text_prov);
        goBackText = findViewById(R.id.text_go_back);
        goBackText.setOnClickListener(new GoBackClickListener(this));
        recyclerKeyword.addOnScrollListener(new KeywordScrollListener(this));

        // Creating the LiveData only when absent means observers attach to the same instance the
        // callbacks post to; observe binds each observer to this activity's lifecycle.
        if (viewModel.hotCities == null) {
            viewModel.hotCities = new MutableLiveData<>();
        }
        viewModel.hotCities.observe(this, new HotCitiesObserver(this));
        // 热门城市列表
        List<CityInfo> hotCities = new ArrayList<>();
        // The hot list starts with an item whose only field set is its Chinese name.
        CityInfo firstItem = new CityInfo();
        firstItem.setName__cn(StringDecoder.decode(""));
        hotCities.add(firstItem);
        CityInfo info = new CityInfo();
        // Each appendCity call receives the shared list and the current CityInfo and returns the
        // instance the next call uses. The instance returned by the last call is filled in below
        // and appended by hand.
        info = CityInfoHelper.appendCity("", info, "", "", "", hotCities, info);
        info = CityInfoHelper.appendCity("", info, "", "", "", hotCities, info);
        info = CityInfoHelper.appendCity("", info, "", "", "", hotCities, info);
        info = CityInfoHelper.appendCity("", info, "", "", "", hotCities, info);
        info = CityInfoHelper.appendCity("", info, "", "", "", hotCities, info);
        info = CityInfoHelper.appendCity("", info, "", "", "", hotCities, info);
        info = CityInfoHelper.appendCity("", info, "", "", "", hotCities, info);
        info.setCityCode(StringDecoder.decode(""));
        info.setName__cn(StringDecoder.decode(""));
        info.setDistrict_cn(StringDecoder.decode(""));
        info.setProvince(StringDecoder.decode(""));
        hotCities.add(info);
        AppContextProvider contextProvider = AppContextProvider.Holder.INSTANCE;
        // The observer above is registered before this query is issued; the callback receives both
        // the view model and the hot list built here.
        CityRepository.getInstance(contextProvider.getContext()).queryCities(new HotCitiesCallback(viewModel, hotCities));

        if (viewModel.searchResults == null) {
            viewModel.searchResults = new MutableLiveData<>();
        }
        viewModel.searchResults.observe(this, new CitiesObserver(this));
        CityRepository dataSource = CityRepository.getInstance(contextProvider.getContext());
        CitiesCallback citiesCallback = new CitiesCallback(viewModel);
        // The subscription side runs on an io scheduler thread, and AllCitiesConsumer receives
        // results on the Android main thread, where touching views is allowed.
        Observable.create(new AllCitiesOnSubscribe(dataSource)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AllCitiesConsumer(dataSource, citiesCallback));

        if (viewModel.groupedResults == null) {
            viewModel.groupedResults = new MutableLiveData<>();
        }
        viewModel.groupedResults.observe(this, new GroupedResultsObserver(this));
        if (viewModel.groupedCities == null) {
            viewModel.groupedCities = new MutableLiveData<>();
        }
        viewModel.groupedCities.observe(this, new CitySearchResultObserver(this));
        if (viewModel.recentCities == null) {
            viewModel.recentCities = new MutableLiveData<>();
        }
        viewModel.recentCities.observe(this, new CityListObserver4(this));
        // A non-focusable EditText still receives clicks, so a tap reaches the click listener
        // instead of opening the keyboard at once.
        searchEdit.setFocusable(false);
        // A view holds a single click listener, so this replaces the activity listener set earlier
        // on the same field.
        searchEdit.setOnClickListener(new CitySearchClickListener(this));
        searchEdit.addTextChangedListener(new CitySearchTextWatcher(this));
        LinearLayoutManager layoutManager;
        // A three-column vertical grid; the span count 3 is also passed to SpaceItemDecoration and
        // should change together with it.
        layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerHot.setLayoutManager(layoutManager);
        recyclerHot.addItemDecoration(new SpaceItemDecoration(20, 3));
        hotAdapter = new CityHotAdapter();
        recyclerHot.setAdapter(hotAdapter);
        // The item listener is assigned as a public adapter field after the adapter is attached.
        hotAdapter.listener = new CityHotClickListener(this);
        layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerProv.setLayoutManager(layoutManager);
        recyclerProv.addItemDecoration(new SpaceItemDecoration(20, 3));
        provAdapter = new CityProvAdapter();
        recyclerProv.setAdapter(provAdapter);
        provAdapter.clickListener = new CitySearchClickListener2(this);
        // Keyword results use a single-column list separated by vertical dividers instead of a
        // grid.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerKeyword.setLayoutManager(layoutManager);
        searchAdapter = new CitySearchAdapter();
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerKeyword.addItemDecoration(divider);
        recyclerKeyword.setAdapter(searchAdapter);
        searchAdapter.clickListener = new CitySearchItemListener(this);
    }

    @Override
    public void onBackPressed() {
        // Applies the same rule as the toolbar back button, so the system back key is blocked too
        // when the flag is set.
        if (backToastEnabled) {
            ToastUtils.showSingleToast(CitySearchActivity.this, StringDecoder.decode(""));
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 更新返回按钮可见性
     *
     * @param searching 是否处于搜索模式
     */
    public final void updateGoBackVisibility(boolean searching) {
        // Guards against a call made before onCreate has found the view.
        if (goBackText != null) {
            // Example: with history holding only the top level (size 1) the text is hidden. After
            // drilling into one province (size 2) it shows, unless searching is true, which hides
            // it at any depth.
            if (history.size() > 1 && !searching) {
                goBackText.setVisibility(View.VISIBLE);
            } else {
                goBackText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 隐藏错误类型提示控件
     *
     */
    public static void hideErrorView(CitySearchActivity activity) {
        // ViewStub.inflate works only once, because the stub removes itself from its parent, so
        // the inflated layout is cached in errorView. A first call therefore inflates the layout
        // only to hide it.
        if (activity.errorView == null) {
            activity.errorView = (LinearLayout) activity.errorStub.inflate();
        }
        activity.errorView.setVisibility(View.GONE);
    }

    public void hideKeyboard(View view)
    {
        if(view!=null)
        {
            // Null views are skipped; otherwise the call is handed to StatsTracker.hideSoftInput
            // together with this activity.
            StatsTracker.hideSoftInput(this, view);

        }
    }

}
