package unnamed;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.TextureView;

public abstract class MediaPlayerBase implements TextureView.SurfaceTextureListener {
    public static SurfaceTexture surfaceTexture;
    public Handler backgroundHandler;
    public HandlerThread handlerThread;
    public Handler mainHandler;

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract void pause();

    public abstract void release();

    public abstract void seekTo(long position);

    public abstract void start();
}
