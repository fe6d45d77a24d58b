/*
 * Fragment for one tab of the wallpaper home screen. newInstance stores the tab position and a
 * wallpaper type of position + 1 in the arguments. initView reads them back and sets up a
 * horizontal strip of category names driven by TabAdapter. initData gets a LazyHomeViewModel,
 * observes its tabs with LazyHomeListObserver, and asks it to load the tabs for that type.
 * selectTab moves the selected flag from one LazyHomeTab to another, redraws the strip and jumps
 * the view pager to the matching page.
 */
package com.quavafen.wallpaper.realpage.home;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.tool.base.fragment.AbstractFragment;
import com.quavafen.wallpaper.databinding.FragmentLazyHomeInnerBinding;
import com.quavafen.wallpaper.realpage.home.adapter.LazyHomeInnerAdapter;
import com.quavafen.wallpaper.realpage.home.vm.LazyHomeViewModel;

import java.util.ArrayList;

import unnamed.LazyHomeListObserver;

/**
 * 壁纸首页的一个 Tab（静态或动态壁纸）：上面一排分类，下面每个分类一页
 */
public class LazyHomeInnerFrg extends AbstractFragment {

    public static final String KEY_TYPE = "type";
    public static final String KEY_POSITION = "position";

    /**
     * 默认选中的分类
     */
    public static int defaultPosition = 0;

    /**
     * Read by TabAdapter and selectTab; the strip shows nothing until this list has entries.
     */
    public final ArrayList<LazyHomeTab> tabs = new ArrayList<>();

    /**
     * Copied from the static default when the fragment is created, so a later change to
     * defaultPosition only affects fragments created afterwards.
     */
    public int selectedPosition = defaultPosition;

    /**
     * 本页在壁纸首页 Tab 中的位置
     */
    public Integer initialTab;

    /**
     * 壁纸类型：1 静态，2 动态
     */
    public int type;

    public Context adapterContext;

    public RecyclerView.Adapter<?> listAdapter;

    public LazyHomeInnerAdapter innerAdapter;

    public LazyHomeViewModel viewModel;

    public static LazyHomeInnerFrg newInstance(int position) {
        LazyHomeInnerFrg fragment = new LazyHomeInnerFrg();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        // Example: position 0 gives type 1 (static) and position 1 gives type 2 (dynamic).
        args.putInt(KEY_TYPE, position + 1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ViewBinding createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentLazyHomeInnerBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        Bundle args = getArguments();
        // Without arguments the fragment falls back to tab 0 and type 1.
        initialTab = args != null ? args.getInt(KEY_POSITION) : 0;
        type = args != null ? args.getInt(KEY_TYPE, 1) : 1;
        adapterContext = requireContext();
        FragmentLazyHomeInnerBinding binding = (FragmentLazyHomeInnerBinding) getBinding();
        // Horizontal and not reversed, so category names run left to right.
        binding.rvTabs.setLayoutManager(new LinearLayoutManager(adapterContext, RecyclerView.HORIZONTAL, false));
        listAdapter = new TabAdapter();
        binding.rvTabs.setAdapter(listAdapter);
    }

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(this).get(LazyHomeViewModel.class);
        // Bound to the view lifecycle, so updates stop when the fragment's view is destroyed.
        viewModel.tabsLiveData.observe(getViewLifecycleOwner(), new LazyHomeListObserver(this));
        viewModel.loadTabs(type);
    }

    /**
     * 选中一个分类并翻到它的页
     */
    public void selectTab(int position) {
        // Example: with 5 tabs, a tap on the current tab or a position of 5 or more does nothing.
        if (position == selectedPosition || position >= tabs.size()) {
            return;
        }
        // selectedPosition must index into tabs here, because the old entry is cleared before the
        // new one is set.
        tabs.get(selectedPosition).setSelect(false);
        tabs.get(position).setSelect(true);
        selectedPosition = position;
        // The whole strip is rebound so the bold style moves to the new tab.
        listAdapter.notifyDataSetChanged();
        ((FragmentLazyHomeInnerBinding) getBinding()).viewPager.setCurrentItem(position, false);
    }

    /**
     * 分类名一排，选中的加粗
     */
    public class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setGravity(Gravity.CENTER);
            // setPadding takes pixels, so the 24 px side padding looks different on screens of
            // different density.
            textView.setPadding(24, 0, 24, 0);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LazyHomeTab tab = tabs.get(position);
            TextView textView = (TextView) holder.itemView;
            textView.setText(tab.getName());
            textView.setTypeface(tab.isSelect() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // The position is read at click time instead of captured at bind time, so it stays
            // correct if items shift.
            textView.setOnClickListener(v -> selectTab(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return tabs.size();
        }
    }
}
