/*
 * Writes each selected item's string into slot 0 of the dialog's selectedValues, ignoring the
 * index and flag; every later selection overwrites it.
 */
package unnamed;

import com.obraren.weather.view.WheelView;

/**
 * 时间选择框左边滚轮的选中项
 */
public class WheelSelectionListener implements WheelView.OnItemSelectedListener {
    public final TimeSelectDialog holder;

    public WheelSelectionListener(TimeSelectDialog holder) {
        this.holder = holder;
    }

    @Override
    public void onItemSelected(boolean selected, int index, String str) {
        holder.selectedValues[0] = str;
    }
}
