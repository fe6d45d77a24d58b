/*
 * Activity that previews a video as a looping clip and offers to set it as a live wallpaper. The
 * path from start is stored in a wallpaper record. Tapping set runs WallPaperOpenTask with this
 * activity as host and a fixed request code. A matching RESULT_OK comes back through
 * onActivityResult into setVisibleState, which shows a toast and finishes with RESULT_OK. Playback
 * pauses and resumes with the activity.
 */
package com.obraren.wallpapersdk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.obraren.wallpapersdk.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.xm.ark.base.utils.toast.ToastUtils;

import unnamed.ContextHost;
import unnamed.StringDecoder;
import unnamed.WallPaperOpenTask;

/**
 * 视频壁纸预览：循环播放视频，点设置后设为视频壁纸
 */
public class DynamicWallpaperPreviewActivity extends AppCompatActivity implements ContextHost {

    public static final String EXTRA_PATH = "path";

    /**
     * Lets onActivityResult pick out the result of the wallpaper-setting flow.
     */
    public static final int REQUEST_SET_WALLPAPER = 1001;

    public VideoView videoView;

    public WallPaperSourceBean.RecordsBean record;

    public static void start(Context context, String videoPath) {
        Intent intent = new Intent(context, DynamicWallpaperPreviewActivity.class);
        intent.putExtra(EXTRA_PATH, videoPath);
        // A non-activity context has no task to start into, so NEW_TASK is needed there.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_wallpaper_preview);
        record = new WallPaperSourceBean.RecordsBean();
        // The record holds the path as its source URL, and the video view plays from that same
        // field.
        record.setType(2);
        record.setSourceUrl(getIntent().getStringExtra(EXTRA_PATH));
        videoView = findViewById(R.id.video_view);
        // Looping is set once the player is prepared, since the player does not exist before then.
        videoView.setOnPreparedListener(mp -> mp.setLooping(true));
        videoView.setVideoPath(record.getSourceUrl());
        videoView.start();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_set).setOnClickListener(v ->
                new WallPaperOpenTask(record, REQUEST_SET_WALLPAPER, this).run());
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results leave the preview open.
        if (requestCode == REQUEST_SET_WALLPAPER && resultCode == RESULT_OK) {
            setVisibleState(true);
        }
    }

    /**
     * 视频壁纸已设好
     */
    @Override
    public void setVisibleState(boolean isVisibleToUser) {
        // Only a true value acts; false does nothing.
        if (isVisibleToUser) {
            ToastUtils.showSingleToast(this, StringDecoder.decode(""));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
