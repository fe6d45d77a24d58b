/*
 * Supplies tab captions when a TabLayoutMediator links a TabLayout to a ViewPager2. The titles are
 * read once from the host fragment in the constructor, and onConfigureTab looks up each page's
 * caption by its index.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.oppo.news.fragment.BaiduNewsListFragment;
import com.quavafen.wallpaper.realpage.home.LazyHomeFragment;

/**
 * TabLayout 与 ViewPager2 联动时给每个 Tab 设置标题
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final String[] titles;

    public TabConfigurator(LazyHomeFragment fragment) {
        this.titles = fragment.getTabTitles();
    }

    public TabConfigurator(BaiduNewsListFragment fragment) {
        this.titles = fragment.getTitles().toArray(new String[0]);
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // Positions past the end of the titles leave the tab without text instead of throwing.
        // With 3 titles, for example, position 3 gets no caption.
        if (position < titles.length) {
            tab.setText(titles[position]);
        }
    }
}
