/*
 * Shows a cover image above a looping video. The constructor stacks a TextureView, inside its own
 * FrameLayout, beneath the cover. Playback needs three things: a Surface from the TextureView, a
 * video URL from setVideo and no existing player. Until the surface exists, startPlay returns, and
 * onSurfaceTextureAvailable retries only when the cover is hidden. stopPlay releases the player
 * and shows the cover again.
 */
package com.quavafen.wallpaper.realpage.details.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import java.io.IOException;

/**
 * 动态壁纸的视频：封面图盖在上面，开始播放后循环播放视频
 */
public class VideoPlayView extends FrameLayout implements TextureView.SurfaceTextureListener {

    public final FrameLayout playerView;

    public final TextureView textureView;

    public final ImageView coverView;

    public OnPlayListener onPlayListener;

    public String videoUrl;

    /**
     * Null whenever nothing is playing; startPlay creates it and stopPlay clears it.
     */
    public MediaPlayer player;

    /**
     * Built from the TextureView's SurfaceTexture when available and released when that texture is
     * destroyed.
     */
    public Surface surface;

    public VideoPlayView(@NonNull Context context) {
        this(context, null);
    }

    public VideoPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        playerView = new FrameLayout(context);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        playerView.addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added after playerView, so the cover draws on top of the video.
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 设置视频与封面
     */
    public void setVideo(String videoUrl, String coverUrl) {
        this.videoUrl = videoUrl;
        Glide.with(this).load(coverUrl).centerCrop().into(coverView);
    }

    /**
     * 开始播放（画面还没准备好时，准备好后再播）
     */
    public void startPlay() {
        // Any one condition makes this a silent no-op. For example, a call before the surface
        // exists returns and relies on the surface callback to start later.
        if (player != null || surface == null || videoUrl == null) {
            return;
        }
        player = new MediaPlayer();
        player.setSurface(surface);
        player.setLooping(true);
        // prepareAsync does not block; playback begins in this listener once preparation finishes.
        player.setOnPreparedListener(MediaPlayer::start);
        try {
            player.setDataSource(videoUrl);
            player.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
            stopPlay();
        }
    }

    /**
     * 停止播放，露出封面
     */
    public void stopPlay() {
        if (player != null) {
            player.release();
            // Cleared so the guard in startPlay allows a new player.
            player = null;
        }
        coverView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
        // Playback starts here only when the cover is not visible.
        surface = new Surface(surfaceTexture);
        if (coverView.getVisibility() != View.VISIBLE) {
            startPlay();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surfaceTexture) {
        stopPlay();
        // The player is released first, so it no longer draws into the surface being freed.
        surface.release();
        surface = null;
        // true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surfaceTexture) {
    }

    /**
     * 播放状态的监听
     */
    public interface OnPlayListener {
    }

    /**
     * 动态壁纸页对播放的监听
     */
    public interface PlayCallback extends OnPlayListener {
    }
}
