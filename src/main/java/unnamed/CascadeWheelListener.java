/*
 * Rebuilds a linked pair of wheels when the first wheel's value changes. The changed position plus
 * the holder's offset picks the province row. That row's cities fill provinceWheel, and a matching
 * district list fills cityWheel. Each wheel's selection is pulled back inside its new list. The
 * holder's callback, if one is set, is told at the end.
 */
package unnamed;

public class CascadeWheelListener implements ValueListener {
    public final CascadePickerHolder pickers;

    public CascadeWheelListener(CascadePickerHolder holder) {
        pickers = holder;
    }

    @Override
    public void onValueChanged(int i) {
        int index = i + pickers.offset;
        // Replacing the adapter leaves the wheel's current item as it was, so the steps below must
        // bring it back within the new list size.
        pickers.provinceWheel.setAdapter(new ArrayWheelAdapter<>(CityDataUtils.getCities(index)));

        // For example, with 4 cities and item 6 selected, the item becomes 3. Setting the same
        // item again in the else branch makes the wheel apply it to the new adapter.
        if (CityDataUtils.getCityCount(index) != 0 && pickers.provinceWheel.getCurrentItem() > CityDataUtils.getCityCount(index) - 1) {
            pickers.provinceWheel.setCurrentItem(CityDataUtils.getCityCount(index) - 1);
        } else {
            pickers.provinceWheel.setCurrentItem(pickers.provinceWheel.getCurrentItem());
        }

        // The city wheel's position is saved before its adapter is replaced, so the old selection
        // can be compared with the new bound.
        int currentItem = pickers.cityWheel.getCurrentItem();
        int targetIndex;
        if (CityDataUtils.getCityCount(index) != 0 && pickers.provinceWheel.getCurrentItem() > CityDataUtils.getCityCount(index) - 1) {
            if (pickers.provinceWheel.getCurrentItem() == CityDataUtils.getCityCount(index) + 1) {
                pickers.cityWheel.setAdapter(new ArrayWheelAdapter<>(CityDataUtils.getDistricts(CityDataUtils.getDefaultCityIndex(index))));
                targetIndex = CityDataUtils.getDefaultCityIndex(index);
            } else {
                pickers.cityWheel.setAdapter(new ArrayWheelAdapter<>(CityDataUtils.getDistricts(CityDataUtils.getDistrictIndex(index, pickers.provinceWheel.getCurrentItem()))));
                targetIndex = CityDataUtils.getDistrictIndex(index, pickers.provinceWheel.getCurrentItem());
            }
        } else {
            // The province item plus one is passed, so position 0 asks getDistrictIndex for entry
            // 1.
            pickers.cityWheel.setAdapter(new ArrayWheelAdapter<>(CityDataUtils.getDistricts(CityDataUtils.getDistrictIndex(index, pickers.provinceWheel.getCurrentItem() + 1))));
            targetIndex = CityDataUtils.getDistrictIndex(index, pickers.provinceWheel.getCurrentItem() + 1);
        }
        // For example, if getDistrictIndex returns 5, the bound becomes 4. A saved item of 7 moves
        // to 4, and an item of 3 is left unchanged.
        targetIndex--;
        if (currentItem > targetIndex) {
            pickers.cityWheel.setCurrentItem(targetIndex);
        }
        PluginMarker listener = pickers.callback;
        // The callback is cast to PickerCallbackImpl, so any other PluginMarker set here throws
        // ClassCastException.
        if (listener != null) {
            ((PickerCallbackImpl) listener).onPicked();
        }
    }
}
