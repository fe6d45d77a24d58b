/*
 * Loads OpenGL ES 2.0 shaders whose source is stored in raw resources. loadShader reads the text
 * through readRaw, compiles it and returns the GL handle. Failures are never returned as codes:
 * creation, compile and read errors each throw a RuntimeException.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 着色器：从 raw 资源读出源码并编译
 */
public class ShaderUtil {

    public static int logLevel = Log.INFO;

    public static int loadShader(Context context, int type, int rawResId) {
        int shader = GLES20.glCreateShader(type);
        // glCreateShader returns 0 when it cannot create a shader, for example with no current GL
        // context or an invalid type.
        if (shader == 0) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        GLES20.glShaderSource(shader, readRaw(context, rawResId));
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            String message = GLES20.glGetShaderInfoLog(shader);
            // The failed shader is deleted before throwing so its handle is not left behind; the
            // message is the compiler log.
            GLES20.glDeleteShader(shader);
            throw new RuntimeException(message);
        }
        return shader;
    }

    public static String readRaw(Context context, int rawResId) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getResources().openRawResource(rawResId)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings, so each line gets its newline back and directives
                // stay on their own lines.
                builder.append(line).append('\n');
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return builder.toString();
    }
}
