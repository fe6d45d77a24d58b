/*
 * Size-change listener that scales the video's TextureView about its center, so the video fills
 * the view while keeping its aspect ratio and cropping the overflow on one axis.
 */
package unnamed;

import android.graphics.Matrix;

import com.quavafen.wallpaper.realpage.details.view.VideoPlayView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class VideoScaleListener implements IMediaPlayer.OnVideoSizeChangedListener {
    public final VideoPlayView videoView;

    public VideoScaleListener(VideoPlayView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int i, int i2, int i3, int i4) {
        VideoPlayView videoPlayView = videoView;
        int width = videoPlayView.textureView.getWidth();
        int height = videoPlayView.textureView.getHeight();
        int pivotX = width / 2;
        int pivotY = height / 2;
        Matrix matrix = new Matrix();
        // i and i2 are the new video width and height. These two ratios measure how far the view
        // stretches the video on each axis.
        double realScaleX = (double) (1.0f * ((float) width)) / ((double) i);
        double realScaleY = (double) (((float) height) * 1.0f) / ((double) i2);
        // Example: a 1080x1920 view with a 1920x1080 video gives ratios 0.5625 and about 1.78.
        // That yields an X scale of about 3.16 and a Y scale of 1, so the frame is widened about
        // its center and the sides are cropped.
        double stateScaleX = Math.max(realScaleX, realScaleY) / realScaleX;
        matrix.setScale((float) stateScaleX, (float) (Math.max(realScaleX, realScaleY) / realScaleY), (float) pivotX, (float) pivotY);
        videoPlayView.textureView.setTransform(matrix);
    }
}
