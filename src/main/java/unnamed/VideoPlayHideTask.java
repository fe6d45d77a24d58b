/*
 * A deferred step for a wallpaper video view: it hides the cover, starts playback and, when a play
 * listener is attached, records an analytics event.
 */
package unnamed;

import android.view.View;

import com.quavafen.wallpaper.realpage.details.view.VideoPlayView;
import com.quavafen.wallpaper.realpage.details.view.real.LazyDynamicWallpaperView;

import java.util.Objects;
import com.xm.ark.support.functions.widget.Logger;

public class VideoPlayHideTask implements Runnable {
    public final VideoPlayView playView;

    public VideoPlayHideTask(LazyDynamicWallpaperView wallpaperView, VideoPlayView playView) {

        this.playView = playView;
    }

    @Override
    public void run() {

        VideoPlayView playView = this.playView;
        Objects.requireNonNull(playView);
        // The cover is set to GONE before startPlay, so it no longer covers the view when playback
        // begins.
        playView.coverView.setVisibility(View.GONE);
        playView.startPlay();
        VideoPlayView.OnPlayListener onPlayListener = playView.onPlayListener;
        // The event is logged only when a listener exists; the listener is cast to
        // LazyDynamicWallpaperListener first.
        if (onPlayListener != null) {
            LazyDynamicWallpaperListener lazyDynamicWallpaperListener = (LazyDynamicWallpaperListener) onPlayListener;
            Logger.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }
}
