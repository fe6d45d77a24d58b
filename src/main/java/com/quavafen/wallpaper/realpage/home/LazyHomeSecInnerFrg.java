package com.quavafen.wallpaper.realpage.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.tool.base.fragment.AbstractFragment;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.realpage.details.vm.WallpaperViewModel;
import com.quavafen.wallpaper.realpage.home.adapter.LazyHomeListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import unnamed.HomeItemClickListener;
import unnamed.HomeSecInnerLoader;

/**
 * 一个分类的壁纸列表：显示时取第一页，滑到底取下一页，点击进详情
 */
public class LazyHomeSecInnerFrg extends AbstractFragment {

    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "name";
    public static final String KEY_SOURCE = "source";
    public static final String KEY_TYPE = "type";

    public final ArrayList<WallPaperSourceBean.RecordsBean> records = new ArrayList<>();

    public int categoryId;

    /**
     * 请求壁纸时的分类
     */
    public int pageId;

    public String category;

    /**
     * 壁纸类型：1 静态，2 动态
     */
    public int type;

    /**
     * 下一次要取的页（从 1 起）
     */
    public int pageIndex = 1;

    /**
     * 已经发起过第一次加载
     */
    public boolean isLoaded;

    public WallpaperViewModel loader;

    public LazyHomeListAdapter listAdapter;

    /**
     * 已加入 records 的最后一页
     */
    private Object shownPage;

    public static LazyHomeSecInnerFrg newInstance(LazyHomeTab tab, int type) {
        LazyHomeSecInnerFrg fragment = new LazyHomeSecInnerFrg();
        Bundle args = new Bundle();
        args.putInt(KEY_ID, tab.getId());
        args.putString(KEY_NAME, tab.getName());
        args.putInt(KEY_SOURCE, tab.sourceId);
        args.putInt(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    public int getType() {
        return type;
    }

    /**
     * 本页的分类
     */
    public LazyHomeTab sourceInfo() {
        LazyHomeTab tab = new LazyHomeTab();
        tab.setId(categoryId);
        tab.setName(category);
        tab.sourceId = requireArguments().getInt(KEY_SOURCE);
        return tab;
    }

    @Override
    public ViewBinding createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        SmartRefreshLayout refreshLayout = new SmartRefreshLayout(inflater.getContext());
        refreshLayout.setEnableRefresh(false);
        refreshLayout.addView(new RecyclerView(inflater.getContext()), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return () -> refreshLayout;
    }

    @Override
    public void initView() {
        Bundle args = requireArguments();
        categoryId = args.getInt(KEY_ID);
        pageId = categoryId;
        category = args.getString(KEY_NAME);
        type = args.getInt(KEY_TYPE, 1);
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) getBinding().getRoot();
        RecyclerView recyclerView = (RecyclerView) refreshLayout.getChildAt(0);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        listAdapter = new LazyHomeListAdapter(this, requireActivity(), records);
        listAdapter.setOnItemClickListener(new HomeItemClickListener(this));
        recyclerView.setAdapter(listAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (dy > 0 && !view.canScrollVertically(1) && loader.loaded && pageIndex <= loader.totalPages) {
                    loader.loaded = false;
                    new HomeSecInnerLoader(LazyHomeSecInnerFrg.this).onLoadMore(refreshLayout);
                }
            }
        });
    }

    @Override
    public void initData() {
        loader = new ViewModelProvider(this).get(WallpaperViewModel.class);
        loader.recordsLiveData.observe(getViewLifecycleOwner(), list -> {
            if (list != null && list != shownPage) {
                shownPage = list;
                records.addAll(list);
                pageIndex++;
                listAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoaded) {
            new HomeSecInnerLoader(this).onLoadMore((SmartRefreshLayout) getBinding().getRoot());
        }
    }
}
