/*
 * Runnable that makes the cover view and player view of a VideoPlayView visible, which makes it
 * suitable for posting to the UI thread.
 */
package unnamed;

import android.view.View;

import com.quavafen.wallpaper.realpage.details.view.VideoPlayView;

/**
 * @Description: 显示video布局
 */
 public final class VideoPlayShowTask implements Runnable {
    public final VideoPlayView view;

    public VideoPlayShowTask(VideoPlayView videoPlayView) {
        this.view = videoPlayView;
    }

    @Override
    public final void run() {
        final VideoPlayView videoPlayView = this.view;
        // Cover is shown first, then the player, within a single run.
        videoPlayView.coverView.setVisibility(View.VISIBLE);
        videoPlayView.playerView.setVisibility(View.VISIBLE);
    }
}
