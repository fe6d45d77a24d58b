/*
 * Runnable that sets the selected state of a LazyControlView's holder to the value captured when
 * the task was created.
 */
package unnamed;

import com.quavafen.wallpaper.realpage.details.view.real.LazyControlView;

public final class SetSelectedTask implements Runnable {
    public final LazyControlView view;
    public final boolean selected;

    public SetSelectedTask(LazyControlView controlView, boolean z) {
        this.view = controlView;
        this.selected = z;
    }

    @Override
    public final void run() {
        LazyControlView controlView = this.view;
        boolean selected2 = this.selected;
        controlView.holder.setSelected(selected2);
    }
}
