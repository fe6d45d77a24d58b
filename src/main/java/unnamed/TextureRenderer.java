/*
 * Draws a media player's video with OpenGL ES 2.0 as a full-screen textured quad. onSurfaceCreated
 * runs first on the GL thread: it creates the external texture, links the shader program and
 * uploads the vertex, texture-coordinate and index buffers that the constructor filled. onFrame
 * then wraps that texture in a new SurfaceTexture and gives the player a Surface for it.
 * onDrawFrame latches a new image only while availableFrames is ahead of renderedFrames. Size and
 * rotation callbacks rebuild the mvp matrix that places the video inside the view.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.obraren.wallpapersdk.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.Locale;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class TextureRenderer extends BaseGLRenderer {

    public int programId = 0;
    public int mvpLocation = 0;
    public int positionAttrib = 0;
    public int texCoordAttrib = 0;

    public SurfaceTexture surfaceTexture = null;

    public int videoWidth = 0;
    public int videoHeight = 0;

    public int viewWidth = 0;
    public int viewHeight = 0;

    public int rotation = 0;

    /**
     * Both counters are reset to zero with every new SurfaceTexture. Because each draw latches at
     * most one image, a burst of available frames is drained one per draw.
     */
    public long availableFrames = 0;

    public long renderedFrames = 0;

    public static final String TAG = StringDecoder.decode("");

    /**
     * Sizes in bytes: 4 vertices × 2 floats × 4 bytes = 32 per attribute buffer, and 6 ints × 4
     * bytes = 24 for the indices. The buffers are direct and in native order so that glBufferData
     * can read them.
     */
    public final FloatBuffer vertexBuffer = ByteBuffer.allocateDirect(4 * 2 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    public final FloatBuffer texCoordBuffer = ByteBuffer.allocateDirect(4 * 2 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    public final IntBuffer indexBuffer = ByteBuffer.allocateDirect(6 * 4).order(ByteOrder.nativeOrder()).asIntBuffer();

    /**
     * Filled in onSurfaceCreated, where slot 0 holds positions, slot 1 texture coordinates and
     * slot 2 indices.
     */
    public final int[] bufferIds = new int[3];
    public final int[] textureIds = new int[1];

    /**
     * Starts as the identity in the column-major layout used by android.opengl.Matrix, so drawing
     * before any size callback leaves the quad unscaled.
     */
    public final float[] mvpMatrix = new float[] {
            +1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, +1.0f, 0.0f, 0.0f,
            0.0f, 0.0f, +1.0f, 0.0f,
            0.0f, 0.0f, 0.0f, +1.0f
    };

    /**
     * The four corners are bottom-left, top-left, bottom-right and top-right. The texture t
     * coordinate runs opposite to y, so (-1,-1) samples (0,1). Indices 0,1,2 and 3,2,1 form two
     * triangles that cover the square. position(0) rewinds each buffer after put so the later
     * upload reads from its start.
     */
    public TextureRenderer(@NonNull Context context) {
        super(context);

        float[] aPosition = new float[] {
                -1.0f, -1.0f,
                -1.0f, +1.0f,
                +1.0f, -1.0f,
                +1.0f, +1.0f
        };
        vertexBuffer.put(aPosition).position(0);

        float[] aTexCoords = new float[] {
                0.0f, 1.0f,
                0.0f, 0.0f,
                1.0f, 1.0f,
                1.0f, 0.0f
        };
        texCoordBuffer.put(aTexCoords).position(0);

        int[] indices = new int[] { 0, 1, 2, 3, 2, 1 };
        indexBuffer.put(indices).position(0);
    }

    /**
     * Needs textureIds[0] from onSurfaceCreated, because the SurfaceTexture is bound to that
     * texture name. Any earlier SurfaceTexture is released first. The new buffer is sized to the
     * view. The controller must be a MediaPlayerController, otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public void onFrame(@NonNull BaseAdController adController) {
        // recreate surface texture.
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }

        availableFrames = 0;
        renderedFrames = 0;

        // create new surface texture.
        surfaceTexture = new SurfaceTexture(textureIds[0]);
        surfaceTexture.setDefaultBufferSize(viewWidth, viewHeight);
        surfaceTexture.setOnFrameAvailableListener(new FrameCounterListener(this));

        // create new surface.
        Surface surface = new Surface(surfaceTexture);

        // update player's surface.
        MediaPlayerController playerAdController = (MediaPlayerController) adController;
        playerAdController.player.setSurface(surface);
    }

    /**
     * The values stored here are the content size, which updateMatrix uses as the video aspect.
     * When the size is unchanged the method returns early, so the matrix is rebuilt only on a real
     * change.
     */
    @Override
    public void onViewportChanged(int width, int height) {

        // viewport size is not changed.
        if (videoWidth == width && videoHeight == height) {
            return;
        }

        // update viewport size.
        videoWidth = width;
        videoHeight = height;

        String message = String.format(
                Locale.US, StringDecoder.decode(""),
                videoWidth, videoHeight);

        int logLevel = ShaderUtil.logLevel;

        // update texture matrix.
        updateMatrix();
    }

    /**
     * For any rotation that isn't a multiple of 180, width and height are swapped before the
     * comparison. For example, 1080×1920 at 90 is stored as 1920×1080 with rotation 90.
     */
    @Override
    public void onDimensionsChanged(int width, int height, int rotation) {
        if(rotation % 180 != 0){
            int temp = width;
            width = height;
            height = temp;
        }
        if (viewWidth != width || viewHeight != height || this.rotation != rotation) {

            // update surface size.
            viewWidth = width;
            viewHeight = height;
            this.rotation = rotation;

            String message = String.format(
                    Locale.US, StringDecoder.decode(""),
                    viewWidth, viewHeight);
            int logLevel = ShaderUtil.logLevel;
            message = String.format(
                    Locale.US, StringDecoder.decode(""),
                    this.rotation);
            // update texture matrix.
            updateMatrix();
        }
    }

    /**
     * update the mvp-matrix
     */
    public final void updateMatrix() {
        // Rebuilds from the identity every time, so earlier scales never accumulate. If the view
        // is relatively wider, x is scaled by viewRatio/videoRatio: a 2000×1000 view (2.0) with
        // 1600×1000 video (1.6) gives x scale 1.25. Otherwise y is scaled by the inverse ratio.
        // While a size is still 0, these float divisions give NaN or infinity.
        for (int i = 0; i < 16; ++i) {
            mvpMatrix[i] = 0.0f;
        }

        // identity
        mvpMatrix[00] = 1.0f;
        mvpMatrix[05] = 1.0f;
        mvpMatrix[10] = 1.0f;
        mvpMatrix[15] = 1.0f;

        // by width.
        if ((float) viewWidth / viewHeight >= (float) videoWidth / videoHeight) {
            StringDecoder.decode("");
            int logLevel = ShaderUtil.logLevel;
            Matrix.scaleM(
                    mvpMatrix, 0,
                    ((float) viewWidth / viewHeight) / ((float) videoWidth / videoHeight), 1.0f, 1.0f);

            // rotateM post-multiplies, so each vertex is rotated by -rotation degrees about z
            // before the scale is applied.
            if(rotation % 360 != 0){
                Matrix.rotateM(mvpMatrix, 0, -rotation, 0, 0, 1);
            }

            Matrix.translateM(mvpMatrix, 0, 0, 0, 0);
        }
        // by height.
        else {
            StringDecoder.decode("");
            int logLevel = ShaderUtil.logLevel;
            Matrix.scaleM(
                    mvpMatrix, 0,
                    1.0f, ((float) viewHeight / viewWidth) / ((float) videoHeight / videoWidth), 1.0f);

            if(rotation % 360 != 0){
                Matrix.rotateM(mvpMatrix, 0, -rotation, 0, 0, 1);
            }

            Matrix.translateM(mvpMatrix, 0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Until onFrame has created a SurfaceTexture, nothing is drawn or cleared.
        if (surfaceTexture == null) {
            return;
        }

        if (renderedFrames < availableFrames) {
            surfaceTexture.updateTexImage();
            renderedFrames += 1;
        }

        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(programId);

        GLES20.glUniformMatrix4fv(mvpLocation, 1, false, mvpMatrix, 0);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferIds[0]);
        GLES20.glEnableVertexAttribArray(positionAttrib);
        // A stride of 8 means 2 floats × 4 bytes per vertex, read from offset 0 of the bound
        // buffer.
        GLES20.glVertexAttribPointer(positionAttrib, 2, GLES20.GL_FLOAT, false, 8, 0);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferIds[1]);
        GLES20.glEnableVertexAttribArray(texCoordAttrib);
        GLES20.glVertexAttribPointer(texCoordAttrib, 2, GLES20.GL_FLOAT, false, 8, 0);

        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, bufferIds[2]);
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, 6, GLES20.GL_UNSIGNED_INT, 0);
        // Each binding and attribute array is undone after the draw, so no GL state from this pass
        // carries into other code on the same context.
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);

        GLES20.glDisableVertexAttribArray(texCoordAttrib);
        GLES20.glDisableVertexAttribArray(positionAttrib);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES20.glUseProgram(0);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    /**
     * The texture uses the external OES target because that is what the SurfaceTexture created in
     * onFrame writes into.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Disables the depth test, face culling and blending.
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glDepthMask(false);
        GLES20.glDisable(GLES20.GL_CULL_FACE);
        GLES20.glDisable(GLES20.GL_BLEND);

        // Creates the video texture.
        GLES20.glGenTextures(textureIds.length, textureIds, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureIds[0]);

        // Configures the texture
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_MIN_FILTER,
                GLES20.GL_LINEAR);

        // Configures the texture
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_MAG_FILTER,
                GLES20.GL_LINEAR);

        // Configures the texture
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_WRAP_S,
                GLES20.GL_CLAMP_TO_EDGE);

        // Configures the texture
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_WRAP_T,
                GLES20.GL_CLAMP_TO_EDGE);

        // Load shaders.
        int vertexShader = ShaderUtil.loadShader(context, GLES20.GL_VERTEX_SHADER, R.raw.vertex_20);
        int fragmentShader = ShaderUtil.loadShader(context, GLES20.GL_FRAGMENT_SHADER, R.raw.fragment_20);

        // link them into a shader program
        int program = GLES20.glCreateProgram();
        if (program == 0) {
            throw new RuntimeException(StringDecoder.decode(""));
        }

        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);

        int[] success = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, success, 0);
        // The link log is read before the program is deleted, and it becomes the exception
        // message.
        if (success[0] == 0) {
            String message = GLES20.glGetProgramInfoLog(program);
            GLES20.glDeleteProgram(program);
            throw new RuntimeException(message);
        }

        programId = program;

        mvpLocation = GLES20.glGetUniformLocation(program, StringDecoder.decode(""));
        // Locations are looked up only after a successful link, and each is used from then on in
        // every onDrawFrame call.
        positionAttrib = GLES20.glGetAttribLocation(programId, StringDecoder.decode(""));
        texCoordAttrib = GLES20.glGetAttribLocation(programId, StringDecoder.decode(""));

        GLES20.glGenBuffers(bufferIds.length, bufferIds, 0);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferIds[0]);
        // The byte size is capacity × 4, so 8 floats upload as 32 bytes and 6 indices as 24.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertexBuffer.capacity() * 4, vertexBuffer, GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferIds[1]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, texCoordBuffer.capacity() * 4, texCoordBuffer, GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, bufferIds[2]);
        GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, indexBuffer.capacity() * 4, indexBuffer, GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);

        // initialize default state.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
    }
}
