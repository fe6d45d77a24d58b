/*
 * Plays ad media through one MediaPlayer whose playback calls run on a private HandlerThread. The
 * lifecycle callbacks only post message codes, and PlaybackHandler makes the matching player call
 * on that thread's looper. onClick loads the URL held in tag without blocking. When preparation
 * finishes, loading becomes true and playback starts, and on completion the player seeks back to
 * the start. The loading flag gates resume and isReady, and both release messages clear it. Video
 * size changes are posted as a VideoSizeRunnable to the main handler of the listener's owner.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.io.IOException;

public class MediaPlayerController extends BaseAdController {
    public HandlerThread handlerThread;
    public Handler handler;
    public MediaPlayer player;

    /**
     * The thread is started before getLooper() so the handler can be bound to its looper. The
     * listener fields are already set here, because field initializers run before the constructor
     * body.
     */
    public MediaPlayerController() {
        handlerThread = new HandlerThread(StringDecoder.o0O0o0oO(""));
        handlerThread.start();
        handler = new PlaybackHandler(handlerThread.getLooper());

        player = new MediaPlayer();
        player.setOnPreparedListener(preparedListener);
        player.setOnCompletionListener(completionListener);
        player.setOnErrorListener(errorListener);
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                                                 @Override
                                                 public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                                                     // The listener is cast to VideoViewCallback. The
                                                     // size change is posted to the owner's main handler
                                                     // instead of being handled on the calling thread.
                                                     if (listener != null) {
                                                         VideoViewCallback callback = (VideoViewCallback) listener;
                                                         callback.owner.mainHandler.post(new VideoSizeRunnable(callback, width, height));
                                                     }
                                                 }
                                             }
        );
    }

    /**
     * Close resets the player instead of releasing it, so the same instance can take a new data
     * source later.
     */
    @Override
    public void onClose() {
        handler.sendEmptyMessage(PlaybackHandler.MSG_RELEASE);
    }

    @Override
    public void onShow() {
        handler.sendEmptyMessage(PlaybackHandler.MSG_PAUSE);
    }

    /**
     * With no URL in tag there is nothing to load, so no message is posted.
     */
    @Override
    public void onClick() {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        handler.sendEmptyMessage(PlaybackHandler.MSG_LOAD);
    }

    /**
     * Unlike onClose, this releases the player instead of resetting it, so it cannot be prepared
     * again.
     */
    @Override
    public void onError2() {
        handler.sendEmptyMessage(PlaybackHandler.MSG_RELEASE_ONLY);
    }

    /**
     * Resume only has an effect once preparation has set loading.
     */
    @Override
    public void onLoadSuccess() {
        handler.sendEmptyMessage(PlaybackHandler.MSG_RESUME);
    }


    /**
     * True only while the player is prepared and actually playing. If isPlaying() throws for a
     * player in a bad state, the exception is logged and false is returned.
     */
    @Override
    public boolean isReady() {
        if (player == null || !loading) {
            return false;
        }
        try {
            return player.isPlaying();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returning false makes MediaPlayer call the completion listener after an error, and that
     * listener restarts playback from the start.
     */
    public MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            return false;
        }
    };

    /**
     * Called when prepareAsync finishes. loading is set before MSG_RESUME is posted, because the
     * resume case checks it.
     */
    public MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            loading = true;
            handler.sendEmptyMessage(PlaybackHandler.MSG_RESUME);
        }
    };

    public MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            handler.sendEmptyMessage(PlaybackHandler.MSG_SEEK_TO_START);
        }
    };


    /**
     * Inner class, so it can reach the player and the inherited loading flag and tag. Each message
     * code is matched on its own in the switch.
     */
    public class PlaybackHandler extends Handler {

        public static final int MSG_RESUME = 0x0008;
        public static final int MSG_PAUSE = 0x0010;
        public static final int MSG_RELEASE_ONLY = 0x0020;
        public static final int MSG_LOAD = 0x0002;
        public static final int MSG_STOP = 0x0004;
        public static final int MSG_SEEK_TO_START = 0x0040;
        public static final int MSG_RELEASE = 0x0080;

        public PlaybackHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RESUME:
                    if (player != null && loading) {
                        player.start();
                    }
                    break;
                case MSG_PAUSE:
                    if (player != null && player.isPlaying()) {
                        player.pause();
                    }
                    break;
                // Preparation does not block; the prepared listener later sets loading and posts
                // MSG_RESUME.
                case MSG_LOAD:
                    if (player != null) {
                        try {
                            player.setDataSource(tag);
                            player.prepareAsync();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case MSG_STOP:
                    if (player != null && player.isPlaying()) {
                        player.stop();
                    }
                    break;
                case MSG_SEEK_TO_START:
                    // loop playback from the beginning
                    if (player != null) {
                        // seekTo and start can throw if the player was reset or released in the
                        // meantime. The error is logged and the message is dropped.
                        try {
                            player.seekTo(0);
                            player.start();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case MSG_RELEASE_ONLY:
                    if (player != null) {
                        player.release();
                        loading = false;
                    }
                    break;


                // stop runs only while isReady reports playing. reset then returns the player to
                // idle for a new data source, and loading is cleared even if those calls throw.
                case MSG_RELEASE:
                    if (player != null) {
                        try {
                            if (isReady()) {
                                player.stop();
                            }
                            player.reset();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        loading = false;
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
