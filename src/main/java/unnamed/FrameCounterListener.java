package unnamed;

import android.graphics.SurfaceTexture;

// counts the frames the surface texture has made available
public class FrameCounterListener implements SurfaceTexture.OnFrameAvailableListener {
    public final TextureRenderer sharedState;

    public FrameCounterListener(TextureRenderer sharedState){
        this.sharedState = sharedState;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surface) {
        sharedState.availableFrames++;
    }
}
