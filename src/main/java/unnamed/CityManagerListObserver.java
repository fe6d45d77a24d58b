/*
 * Observer that pushes each new city list into a CityManagerActivity's adapter and takes the
 * screen out of editing mode whenever the list changes.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.obraren.weather.citymanager.CityManagerActivity;
import com.obraren.weather.citymanager.adapter.CityManagerAdapter;

import java.util.List;

public class CityManagerListObserver implements Observer<List> {
    public final CityManagerActivity activity;

    public CityManagerListObserver(CityManagerActivity cityManagerActivity) {
        this.activity = cityManagerActivity;
    }

    @Override
    public void onChanged(List cityList) {
        // Each change leaves edit mode, then replaces the adapter's whole list and redraws every
        // row through notifyDataSetChanged.
        this.activity.editing = false;
        CityManagerAdapter adapter = this.activity.adapter;
        adapter.cityList = cityList;
        adapter.notifyDataSetChanged();
    }
}
