/*
 * Restyles a MainTabView's tabs when one is selected and passes the selection on. Each tab with a
 * custom view, a MainTabBean tag and a tab_icon view is first set back to its unselected icon and
 * normal text color. The chosen tab then gets its selected icon and color, and its bean sets the
 * Activity title and selectedTabId and has any red point cleared. The bean is then handed to the
 * view's tabListener, and Sensors Data records the selection on both exit paths.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnetor.server.ctsbroach.R;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.template.module.main.view.MainTabView;
import com.obraren.tools.bean.MainTabBean;
import com.obraren.tools.fragment.LayoutBaseFragment;

import java.util.Objects;

public class MainTabSelectListener implements TabLayout.OnTabSelectedListener {

    public final MainTabView tabView;

    public MainTabSelectListener(MainTabView tabView) {
        this.tabView = tabView;
    }

    @Override
    @SensorsDataInstrumented
    public void onTabSelected(TabLayout.Tab tab) {
        MainTabView tabView = this.tabView;

        // 重置样式
        for(int i = 0; i < tabView.getTabCount(); ++i) {
            TabLayout.Tab tabAt = tabView.getTabAt(i);
            if (tabAt != null) {
                View customView = tabAt.getCustomView();
                if (customView != null) {
                    MainTabBean tabBean = (MainTabBean) tabAt.getTag();
                    if (tabBean != null) {
                        ImageView iconView = customView.findViewById(R.id.tab_icon);
                        if (iconView != null) {
                            tabBean.getId();
                            iconView.setVisibility(View.VISIBLE);
                            tabView.loadTabIcon(iconView.getContext(), iconView, tabBean.getIconUnSelect());
                            TextView nameView = customView.findViewById(R.id.tab_name);
                            // tab_name is assumed present whenever tab_icon is; without it
                            // setTextColor throws NullPointerException.
                            nameView.setTextColor(tabView.normalColor);
                        }
                    }
                }
            }
        }

        // 改变Tab样式
        if (tab != null) {
            MainTabBean selectedBean = (MainTabBean) tab.getTag();
            if (selectedBean != null) {
                // The title is set only when the view's context is an Activity; a wrapped context
                // leaves the title unchanged.
                if (tabView.getContext() instanceof Activity) {
                    ((Activity) tabView.getContext()).setTitle(selectedBean.getTitle());
                }
                // selectedTabId is updated even when the tab has no custom view, so the stored id
                // and the styling can differ.
                tabView.selectedTabId = selectedBean.getId();
                View customView = tab.getCustomView();
                if (customView != null) {
                    ImageView iconView = customView.findViewById(R.id.tab_icon);
                    if (iconView != null) {
                        selectedBean.getId();
                        tabView.loadTabIcon(iconView.getContext(), iconView, selectedBean.getIconSelected());
                        TextView nameView = customView.findViewById(R.id.tab_name);
                        nameView.setTextColor(tabView.selectedColor);
                        // The red point is cleared only after the tab has been restyled, which
                        // needs a custom view and a tab_icon view.
                        if (selectedBean.isShowRedPoint()) {
                            selectedBean.clearRedPoint();
                        }
                    }
                }
            }
        }

        MainTabBean tab1 = (MainTabBean)tab.getTag();
        // A tab without a bean tag is still recorded for tracking but never reaches tabListener.
        if (tab1 == null) {
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            return;
        }

        if (tabView.tabListener != null) {
            tabView.tabListener.onMainTabSelected(tab1);
        }
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting only looks up the fragment at the current tab position and, for a
        // LayoutBaseFragment, checks that it is not null.
        if (tabView.pagerAdapter != null && tabView.pagerAdapter.getItem(tabView.getCurrentTabPosition()) != null) {
            if (tabView.pagerAdapter.getItem(tabView.getCurrentTabPosition()) instanceof LayoutBaseFragment) {
                Objects.requireNonNull((LayoutBaseFragment)tabView.pagerAdapter.getItem(tabView.getCurrentTabPosition()));
            }
        }
    }
}
