/*
 * Pager adapter that tracks its pages as ItemInfo records, each pairing a fragment with its index,
 * in itemInfos. When the data changes, notifyDataSetChanged lets the pager ask getItemPosition
 * about each page object. Each such call sets dataChanged and, when a page moved, stores its new
 * index from the subclass's getFragmentPosition. reorderItems then rebuilds itemInfos so that each
 * record sits at its new index. setPrimaryItem moves menu visibility and the user-visible hint
 * from the old current fragment to the new one. Subclasses supply getItem, isSameFragment and
 * getFragmentPosition.
 */
package com.obraren.weather.adapter;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import unnamed.StringDecoder;

/**
 * 在 FragmentPagerAdapter 基础上稍微改进，数据源改变后按新位置重排页面
 */
public abstract class DynamicFragmentStatePagerAdapter extends FragmentPagerAdapter {

    static {
        StringDecoder.decode("");
    }

    /**
     * A page's fragment together with its index. getItemPosition overwrites position, and
     * reorderItems uses it as the slot in the rebuilt list.
     */
    public static class ItemInfo {
        public Fragment fragment;
        public int position;

    }

    /**
     * getItemPosition 被调用时标记，notifyDataSetChanged 后据此重排
     */
    public boolean dataChanged;
    /**
     * Page records by index. After a reorder, slots can be null wherever no record was given that
     * index.
     */
    public ArrayList<ItemInfo> itemInfos;
    /**
     * Fragment last marked visible by setPrimaryItem; null until the first call.
     */
    public Fragment currentFragment;

    @Override
    public int getItemPosition(@NonNull Object object) {
        dataChanged = true;

        ItemInfo item = (ItemInfo) object;
        // ItemInfo does not override equals, so indexOf finds this exact record; an object not in
        // the list gets -1 and falls through to POSITION_UNCHANGED.
        int position = itemInfos.indexOf(item);
        if (position >= 0) {
            // If the subclass says getItem at the same index still yields this fragment, the page
            // stays where it is.
            if (isSameFragment(item.fragment, getItem(position))) {
                return POSITION_UNCHANGED;
            } else {
                ItemInfo itemToChange = itemInfos.get(position);
                // A moved page takes the index the subclass reports. A negative answer becomes
                // POSITION_NONE (-2), which the pager treats as removed, and reorderItems later
                // skips the record because its position is below zero.
                int result = getFragmentPosition(item.fragment);
                if (result < 0) {
                    result = POSITION_NONE;
                }
                if (itemToChange != null) {
                    itemToChange.position = result;
                }
                return result;
            }
        }
        return POSITION_UNCHANGED;
    }

    /**
     * 比较是不是都是一个视图
     */
    public abstract boolean isSameFragment(Fragment fragment, Fragment item);

    /**
     * 查询 Fragment 实例对应的 position
     */
    public abstract int getFragmentPosition(Fragment fragment);


    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // super.notifyDataSetChanged runs first so that the pager calls getItemPosition, which
        // sets dataChanged and the new positions; reordering before that would find nothing to
        // move.
        reorderItems();
    }

    public final void reorderItems() {
        if (!dataChanged) {
            return;
        }
        dataChanged = false;

        // Example: records A at 2, B at 0 and C at -2 in a list of three. The new list starts as
        // [null, null, null]; A goes to slot 2, B to slot 0, and C is dropped, giving [B, null,
        // A].
        ArrayList<ItemInfo> items = new ArrayList<>(itemInfos.size());
        for (int i = 0; i < itemInfos.size(); i++) {
            items.add(null);
        }
        for (ItemInfo item : itemInfos) {
            if (item != null && item.position >= 0) {
                // Grows the list when a record's new index lies beyond the old size, padding the
                // gap with nulls.
                while (items.size() <= item.position) {
                    items.add(null);
                }
                items.set(item.position, item);
            }
        }
        itemInfos = items;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page's view is matched by identity against its fragment's root view; before that
        // fragment has a view, getView() returns null and nothing matches.
        return ((((DynamicFragmentStatePagerAdapter.ItemInfo) object).fragment).getView() == view);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = ((DynamicFragmentStatePagerAdapter.ItemInfo) object).fragment;
        // Acts only when the primary page changes: the old fragment loses its menu and visible
        // hint, then the new one gains them.
        if (fragment != currentFragment) {
            if (currentFragment != null) {
                currentFragment.setMenuVisibility(false);
                currentFragment.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            currentFragment = fragment;
        }
    }

    @Override
    public void startUpdate(ViewGroup container) {
        // The pager container must have a view id, since fragments are placed into it by id;
        // without one this fails at once with IllegalStateException.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException(StringDecoder.decode("") + this + StringDecoder.decode(""));
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        throw null;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ItemInfo item = (DynamicFragmentStatePagerAdapter.ItemInfo) object;
        throw null;
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    protected DynamicFragmentStatePagerAdapter() {
        super(null);
    }
}
