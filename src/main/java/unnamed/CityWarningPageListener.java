/*
 * Keeps the page indicator dots in step with the selected warning page. The dot at the selected
 * index gets the selected circle and every other dot gets the unselected one.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.obraren.weather.R;
import com.obraren.weather.dialogfragment.CityWarningFragment;

public class CityWarningPageListener implements ViewPager.OnPageChangeListener {

    public final CityWarningFragment fragment;

    public CityWarningPageListener(CityWarningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // For example, with 3 dots and position 1, dot 1 is selected and dots 0 and 2 are cleared.
        // A position greater than the dot count leaves the dots unchanged.
        if (fragment.indicatorLayout.getChildCount() >= position) {
            for (int i = 0; i < fragment.indicatorLayout.getChildCount(); i++) {
                if (i == position) {
                    fragment.indicatorLayout.getChildAt(i).setBackground(fragment.getResources().getDrawable(R.drawable.ic_circle_select));
                } else {
                    fragment.indicatorLayout.getChildAt(i).setBackground(fragment.getResources().getDrawable(R.drawable.ic_circle_unselect));
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
