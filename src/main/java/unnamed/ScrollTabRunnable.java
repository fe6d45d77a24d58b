/*
 * Scrolls a ScrollTabLayout horizontally after a tab change, in steps of tabWidth, to bring the
 * new tab near the view's start.
 */
package unnamed;

import com.obraren.weather.view.ScrollTabLayout;

public class ScrollTabRunnable implements  Runnable{
    public final ScrollTabLayout layout;
   public final int oldPosition;
   public final int newPosition;
    public ScrollTabRunnable(ScrollTabLayout layout, int oldPosition, int newPosition){
        super();
        this.layout =layout;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override
    public void run() {
        // Scrolls only when moving back, or when moving forward to index 5 or later. Forward moves
        // below index 5 leave the scroll position unchanged.
        if ((oldPosition < newPosition && newPosition >= 5) || oldPosition > newPosition) {
            // 接近末尾时直接滚动到该位置
            if (newPosition >= layout.tabData.size() - 2
                    && newPosition <= layout.tabData.size()) {
                // Near the end the tab goes straight to its own offset: with 10 tabs of width 100,
                // positions 8 to 10 qualify, e.g. 8 scrolls to 800.
                layout.scrollTo(layout.tabWidth * (newPosition), 0);
            } else {//其余滚动2个item的位置
                // Otherwise the scroll stops two tabs short, e.g. position 6 scrolls to 600 - 200
                // = 400.
                layout.scrollTo(layout.tabWidth * (newPosition) -
                        (layout.tabWidth * 2), 0);
            }
        }
    }
}
