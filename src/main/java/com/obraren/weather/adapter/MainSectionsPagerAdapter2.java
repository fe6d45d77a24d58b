/*
 * Concrete DynamicFragmentStatePagerAdapter with no pages: the count is zero, getItem gives null,
 * and fragments are compared by identity.
 */
package com.obraren.weather.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class MainSectionsPagerAdapter2 extends DynamicFragmentStatePagerAdapter {

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {

    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public boolean isSameFragment(Fragment fragment, Fragment item) {
        // Identity comparison, so a distinct but equal instance counts as a different page.
        return fragment == item;
    }

    @Override
    public int getFragmentPosition(Fragment fragment) {
        // POSITION_UNCHANGED is -1, which is negative, so the base getItemPosition turns it into
        // POSITION_NONE for any page it asks about.
        return POSITION_UNCHANGED;
    }
}
