/*
 * A live wallpaper service that, when created, loads the current system wallpaper bitmap and
 * inflates a hint view holding a Lottie finger animation. Each engine, the first time it becomes
 * visible with a lockable canvas, records the canvas size and passes itself and that canvas to a
 * background task. While the engine is shown as a preview, becoming visible also starts a timer
 * stream observed on the main thread. On any other visibility change it disposes the stored
 * countdown and dismisses the hint toast and its animation. Fields on the service are shared by
 * every engine it creates.
 */
package com.obraren.weather.service;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.service.wallpaper.WallpaperService;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.LogUtils;
import com.obraren.weather.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import unnamed.ContextHolder;
import unnamed.StringDecoder;
import unnamed.ThreadHelper;
import unnamed.WallpaperAnimationObserver;
import unnamed.WallpaperPreviewTask;

/**
 * 将原壁纸还原的服务
 */
public class ResetWallpaperService extends WallpaperService {

    public static String TAG = StringDecoder.decode("");

    /**
     * 预览壁纸显示的提示
     */
    public Toast toast;

    /**
     * 预览壁纸提示倒计时
     */
    public Disposable disposable;

    /**
     * 壁纸提示框视图
     */
    public View fingerView;

    /**
     * Animation view found inside fingerView; it is cancelled and loses its listeners whenever the
     * hint toast is dismissed.
     */
    public LottieAnimationView fingerAnimation;
    /**
     * 原加载到内存的壁纸bitmap
     */
    public Bitmap wallpaperBitmap;

    /**
     * 是否销毁
     */
    public volatile boolean destroyed = false;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.d(TAG, StringDecoder.decode(""));
        ContextHolder contextHolder = ContextHolder.Holder.INSTANCE;
        WallpaperManager wm = WallpaperManager.getInstance(contextHolder.getContext());
        // Assumes the current wallpaper drawable is a BitmapDrawable; any other drawable type
        // makes this cast throw during onCreate.
        wallpaperBitmap = ((BitmapDrawable) wm.getDrawable()).getBitmap();
        // Inflated once with no parent view and held on the service rather than built per toast.
        fingerView = LayoutInflater.from(contextHolder.getContext()).inflate(R.layout.toast_finger, null);
        fingerAnimation = fingerView.findViewById(R.id.finger);
    }

    @Override
    public Engine onCreateEngine() {
        // Each call builds a new engine, so drawStarted and the canvas size belong to one engine,
        // while toast and animation state stay on the service.
        return new WallpaperEngine();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is volatile, so this write is visible to threads that read it without locking.
        destroyed = true;
        LogUtils.d(TAG, StringDecoder.decode(""));
    }

    public class WallpaperEngine extends WallpaperService.Engine {

        /**
         * Explicit handle to the enclosing service, the same object as ResetWallpaperService.this.
         */
        public final ResetWallpaperService service = ResetWallpaperService.this;

        /**
         * Zero means not yet measured; set from the first non-null canvas and never updated
         * afterwards, including by onSurfaceChanged.
         */
        public int canvasHeight;

        public int canvasWidth;

        /**
         * 预览线程是否已经启动，防止多次启动
         */
        public boolean drawStarted;

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            LogUtils.d(TAG, StringDecoder.decode(""));
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            LogUtils.d(TAG, StringDecoder.decode(""));
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            LogUtils.d(TAG, StringDecoder.decode(""), visible);

            if (visible) {
                // 显示预览壁纸
                try {
                    // lockCanvas can return null when the surface is not ready; then nothing is
                    // recorded and drawStarted stays false, so a later visible event can try
                    // again.
                    Canvas canvas = getSurfaceHolder().lockCanvas();
                    if (canvas != null) {

                        if (canvasWidth == 0) {
                            canvasWidth = canvas.getWidth();
                        }

                        if (canvasHeight == 0) {
                            canvasHeight = canvas.getHeight();
                        }

                        // Guards against starting more than one preview task per engine; the
                        // locked canvas is handed over without being unlocked here.
                        if (!drawStarted) {
                            drawStarted = true;
                            ThreadHelper.postToBackground(new WallpaperPreviewTask(this, canvas));
                        }
                    }
                } catch (Exception e) {
                }
            }

            if (isPreview() && visible) {
                // Emits at once with zero delay, then every 2100 ms; ticks are produced on the io
                // scheduler and delivered to the observer on the main thread.
                Observable.interval(0L, 2100L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new WallpaperAnimationObserver(ResetWallpaperService.this));
            } else {

                if (disposable != null) {
                    disposable.dispose();
                }

                // Clearing toast makes repeated hide events skip this block, so the animation is
                // cancelled only once per shown toast.
                if (toast != null) {
                    toast.cancel();
                    toast = null;
                    fingerAnimation.cancelAnimation();
                    fingerAnimation.removeAllAnimatorListeners();
                }
            }
        }

    }
}
