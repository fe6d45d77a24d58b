/*
 * Sets the selected state of a ControlView's selectView when run, with the flag captured at
 * construction so the change can be posted and applied later.
 */
package unnamed;

import com.quavafen.wallpaper.view.ControlView;

public final class ControlSelectRunnable implements Runnable {
    public final ControlView controlView;
    public final boolean selected;

    public ControlSelectRunnable(ControlView controlView, boolean selected) {
        this.controlView = controlView;
        this.selected = selected;
    }

    @Override
    public final void run() {
        boolean selected = this.selected;
        ControlView view = this.controlView;
        view.selectView.setSelected(selected);
    }
}
