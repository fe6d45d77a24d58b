/*
 * Wheel listener that stores the selected item's text in slot 1 of the dialog's selectedValues
 * array, ignoring the selected flag and the index.
 */
package unnamed;

import com.obraren.weather.view.WheelView;

    public class WheelSelectionListener2 implements WheelView.OnItemSelectedListener {
        public final TimeSelectDialog holder;

        public WheelSelectionListener2(TimeSelectDialog holder) {
            this.holder = holder;
        }

        @Override
        public void onItemSelected(boolean selected, int index, String str) {
            holder.selectedValues[1] = str;
        }
    }
