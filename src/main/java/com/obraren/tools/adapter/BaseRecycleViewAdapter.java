/*
 * A generic RecyclerView adapter base that hands view holder creation, binding, view type and item
 * id to subclass hooks, and keeps its data in the public items list. A null list counts as empty
 * in getItemCount and getItems. The two update methods replace one element in place and then
 * notify the RecyclerView. The positional one also calls onDataChanged before it notifies.
 */
package com.obraren.tools.adapter;

import android.content.pm.PackageManager;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * RecycleViewAdapter基类
 */

public abstract class BaseRecycleViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May stay null until a subclass assigns it; every reader here treats null as zero items.
     */
    public List<T> items;

    /**
     * 子类实现，创建不同类型的ViewHolder
     */
    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType);

    /**
     * 子类实现，与各类型数据ViewHolder 绑定
     */
    public abstract void onBindItem(@NonNull RecyclerView.ViewHolder holder, int position) throws PackageManager.NameNotFoundException;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // A NameNotFoundException from the subclass is caught here and only printed, so it
            // never reaches the RecyclerView.
            onBindItem(holder, position);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    /**
     * 子类可以实现，返回itemViewType
     */
    public int resolveViewType() {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the single value from resolveViewType, so one override yields one
        // type for the whole list.
        return resolveViewType();
    }

    public abstract long resolveItemId(int position);

    @Override
    public long getItemId(int position) {
        return resolveItemId(position);
    }

    public List<T> getItems() {
        if (items == null) {
            return Collections.emptyList();
        }
        return items;
    }

    public void update(T item) {
        if (item == null || items == null) {
            return;
        }
        // indexOf matches by equals, so the matched element is replaced by the argument object.
        int i = items.indexOf(item);
        if (i != -1) {
            items.set(i, item);
        }
        notifyItemChanged(i);
    }

    public void update(int position, T item) {
        // A null list, a null item or a position outside 0..size-1 makes this a no-op. For
        // example, with 3 items only positions 0 to 2 are accepted.
        if (items == null || position < 0 || position >= items.size() || item == null) {
            return;
        }
        items.set(position, item);
        // The hook runs before notifyItemChanged, so a subclass sees the new data before the
        // rebind is requested.
        onDataChanged();
        notifyItemChanged(position);
    }

    /**
     * 按位置更新数据后调用，子类可重写
     */
    public void onDataChanged() {
    }

}
