/*
 * Runnable that sets a ScrollTabLayout's tab width by dividing the tab container's current width
 * by the number of forecast tabs.
 */
package unnamed;

import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.view.ScrollTabLayout;

import java.util.List;

public final class TabWidthUpdater implements Runnable {
    public final ScrollTabLayout tabLayout;

    public TabWidthUpdater(ScrollTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public final void run() {
        ScrollTabLayout tabLayout = this.tabLayout;
        // A positive width is kept, so the width is computed only while it is still unset.
        if (tabLayout.tabWidth <= 0) {
            int tabContainerWidth = tabLayout.tabContainer.getWidth();
            List<Forecast15DayBean> forecastList = tabLayout.tabData;
            int tabCount;
            if (forecastList == null || forecastList.isEmpty()) {
                // With no data it assumes 15 tabs; for example a 900-pixel container gives 60 per
                // tab, and integer division drops any remainder.
                tabCount = 15;
            } else {
                tabCount = forecastList.size();
            }
            tabLayout.tabWidth = tabContainerWidth / tabCount;
        }
    }
}
