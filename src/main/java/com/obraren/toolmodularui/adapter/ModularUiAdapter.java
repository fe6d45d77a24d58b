/*
 * RecyclerView adapter for modular pages. It builds an empty full-width container per item and
 * hides items that are null. It also exposes callback fields for click listeners to read.
 */
package com.obraren.toolmodularui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import unnamed.AdCallbackHolder;
import unnamed.DownloadCallback;
import unnamed.StringDecoder;

/**
 * 模块化页面的列表适配器；条目的点击由各个点击监听读取这里的回调分发
 */
public class ModularUiAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    /**
     * Tag text produced by the decoder.
     */
    public static final String TAG = StringDecoder.decode("");

    public AdCallbackHolder itemClickCallback;
    public AdCallbackHolder adCallbackHolder;
    public AdCallbackHolder callback;
    public AdCallbackHolder callbackHolder;
    public DownloadCallback downloadCallback;

    public ModularUiAdapter(List<Object> data) {
        // Layout id 0 is never inflated because onCreateViewHolder is overridden below.
        super(0, data);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 条目视图由各模块自己填充
        FrameLayout itemView = new FrameLayout(parent.getContext());
        // Full width and wrap-content height, so each item is as tall as what a module puts inside
        // it.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(itemView);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // A null entry is kept in the list but takes no space.
        helper.itemView.setVisibility(item == null ? View.GONE : View.VISIBLE);
    }
}
