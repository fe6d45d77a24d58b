/*
 * Fragment that requests a page's module list and shows it in a vertical RecyclerView, with a
 * full-size error text stacked above it. The modules list is shared with the adapter, so each
 * response refills that list in place and notifies the adapter. The error view shows on failure or
 * on an empty result and hides when a new request starts.
 */
package com.obraren.toolmodularui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.tool.network.response.IResponse;
import com.obraren.toolmodularui.adapter.ModularUiAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppHelper;
import unnamed.FragmentRefreshClickListener;
import unnamed.StatsTracker;
import unnamed.StringDecoder;

/**
 * 模块化页面：向服务端请求页面的模块列表并展示；请求失败时显示错误页，点击重新请求
 */
public class ModularFragment extends Fragment {

    public RecyclerView recyclerView;
    public TextView errorView;
    public ModularUiAdapter adapter;
    /**
     * The same instance goes to the adapter below, so it must be mutated in place and never
     * replaced.
     */
    public final List<Object> modules = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ModularUiAdapter(modules);
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        errorView = new TextView(context);
        errorView.setGravity(Gravity.CENTER);
        errorView.setTextColor(Color.parseColor("#999999"));
        errorView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The error text comes from the decoder; the view starts hidden.
        errorView.setText(StringDecoder.decode(""));
        errorView.setVisibility(View.GONE);
        // Clicks on the error view go to a listener built with this fragment.
        errorView.setOnClickListener(new FragmentRefreshClickListener(this));
        root.addView(errorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requests only once the view exists, because requestData touches errorView and adapter.
        requestData();
    }

    /**
     * 请求页面的模块列表
     */
    public void requestData() {
        // Hides any earlier error while the new request is in flight.
        errorView.setVisibility(View.GONE);
        // The anonymous IResponse is typed List<Object>, which the response parser reads to decide
        // the type of data.
        AppHelper.createRequest(StatsTracker.buildUrl(StringDecoder.decode(""))).execute(new IResponse<List<Object>>() {
            @Override
            public void onSuccess(List<Object> data) {
                // Ignores results that arrive after the fragment is detached, when its views may
                // no longer be shown.
                if (!isAdded()) {
                    return;
                }
                // Clears before adding, so a null data leaves an empty list and shows the error
                // view.
                modules.clear();
                if (data != null) {
                    modules.addAll(data);
                }
                adapter.notifyDataSetChanged();
                errorView.setVisibility(modules.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(String code, String msg) {
                if (!isAdded()) {
                    return;
                }
                // Old modules stay in the list; the error view is drawn on top of them.
                errorView.setVisibility(View.VISIBLE);
            }
        });
    }
}
