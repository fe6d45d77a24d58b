/*
 * Supplies pager pages from a plain fragment list that callers assign directly. No page state is
 * kept between rebuilds. Removals go through one transaction opened in the constructor, so the
 * superclass's own removal and state-saving path is bypassed.
 */
package com.quavafen.template.module.main.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class MainSectionsPagerAdapter extends FragmentStatePagerAdapter {


    /**
     * Assigned from outside; while it is null the pager reports zero pages and no items.
     */
    public List<Fragment> fragments;
    /**
     * Opened once per adapter and shared by every destroyItem call.
     */
    public FragmentTransaction transaction;

    public MainSectionsPagerAdapter(FragmentManager fm) {
        super(fm);
        this.transaction = fm.beginTransaction();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The superclass method is not called, so the fragment is only queued for removal on the
        // shared transaction.
        transaction.remove((Fragment) object);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        // Any exception thrown while the superclass commits the pending update is swallowed, so
        // the pager keeps running.
        try {
            super.finishUpdate(container);
        } catch (Exception e) {
            // failures while finishing the update are ignored
        }
    }

    @Override
    public int getCount() {
        // For example, a list of three fragments gives a count of 3, and a null list gives 0.
        return null != fragments ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // An index outside the list throws from List.get; only a null list returns null.
        return null != fragments ? fragments.get(position) : null;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {

        // Returning POSITION_NONE for every object makes each notifyDataSetChanged rebuild all
        // pages, not keep existing ones.
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        // no state is saved; restoreState ignores it as well
        return null;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        if (object instanceof Fragment) {
        }
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
    }
}
