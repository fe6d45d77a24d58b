/*
 * Fragment base class where onCreateView stores the subclass's binding and returns its root.
 * onViewCreated then runs initView and initData in that order. binding is typed as plain
 * ViewBinding, so subclasses cast getBinding() to their own type. It is null until onCreateView
 * runs.
 */
package com.obraren.tool.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * 以 ViewBinding 作为视图的 Fragment 基类：视图创建后依次 initView()、initData()
 */
public abstract class AbstractFragment extends Fragment {

    private ViewBinding binding;

    public abstract ViewBinding createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void initView();

    public abstract void initData();

    public ViewBinding getBinding() {
        return binding;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment adds the returned root to the container itself, so the binding should be
        // inflated without attaching to the container.
        binding = createViewBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hooks run only after the view exists, so they can touch the binding's views.
        initView();
        initData();
    }
}
