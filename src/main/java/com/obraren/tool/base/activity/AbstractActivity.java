/*
 * Subclasses must implement getViewBinding and initView, while initListener and initData are
 * no-ops unless overridden. getBinding returns null until onCreate runs, so it is reliable only
 * from the init hooks or later.
 */
package com.obraren.tool.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * 以 ViewBinding 作为内容视图的 Activity 基类：
 * onCreate 时创建 binding 并设为内容视图，然后依次 initView()、initListener()、initData()
 */
public abstract class AbstractActivity<VB extends ViewBinding> extends AppCompatActivity {

    private VB binding;

    public abstract VB getViewBinding(LayoutInflater inflater);

    public abstract void initView();

    public void initListener() {
    }

    public void initData() {
    }

    public VB getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before the hooks, since they reach it
        // through getBinding.
        binding = getViewBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initListener();
        initData();
    }
}
