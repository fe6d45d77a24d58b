/*
 * Abstract base for renderers used with GLSurfaceView. It keeps the Context given at construction
 * and leaves subclasses to handle viewport changes, dimension changes and each frame, which
 * arrives as a BaseAdController.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLSurfaceView;

import androidx.annotation.NonNull;

public abstract class BaseGLRenderer implements GLSurfaceView.Renderer {

    public final Context context;

    public BaseGLRenderer(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    public Context getContext() {
        return context;
    }

    public abstract void onViewportChanged(int width, int height);

    public abstract void onDimensionsChanged(int width, int height, int pixelWidthHeight);

    public abstract void onFrame(@NonNull BaseAdController frame);
}
