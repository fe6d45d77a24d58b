/*
 * Pages over a caller-supplied list of fragments with FragmentStatePagerAdapter, in the mode that
 * drives setUserVisibleHint. getCount and getItem accept a null list or an index past its end.
 * getItemPosition always returns POSITION_NONE, so each notifyDataSetChanged makes the pager drop
 * every page and ask for it again. destroyItem, saveState and restoreState are overridden with
 * empty or null bodies.
 */
package com.obraren.weather.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class MainSectionsPagerAdapter extends FragmentStatePagerAdapter {

    public MainSectionsPagerAdapter(FragmentManager fm) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

     /**
      * Null until a caller assigns it; getCount and getItem read it on each call.
      */
     public ArrayList<Fragment> fragments;

    @Override
    public void finishUpdate(ViewGroup container) {
        // Exceptions from the superclass finishUpdate, which commits the pending fragment
        // transaction, are caught and ignored.
        try {
            super.finishUpdate(container);
        } catch (Exception ignore) {

        }
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int p) {
        if (fragments == null) {
            return null;
        }
        // An index at or past the end returns null; for example, p = 3 with three fragments.
        if (fragments.size() <= p) {
            return null;
        }
        return fragments.get(p);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);

        if (object instanceof Fragment) {
            Fragment f = ((Fragment) object);

        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE for every object, so any data change rebuilds all pages instead of keeping
        // the ones that did not move.
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }
}
