/*
 * OkHttp callback that saves a successful response body to the given path while reporting
 * progress. It passes the written File to the consumer, or null on any failure.
 */
package unnamed;

import com.annimon.stream.function.Consumer;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class FileDownloadCallback implements Callback {

    public final Consumer callback;
    public final String filePath;
    public final ProgressListener3 progressListener;

    public FileDownloadCallback(Consumer checkCallback, String path, ProgressListener3 lo) {
        this.callback = checkCallback;
        this.filePath = path;
        this.progressListener = lo;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A network failure reports null. With no consumer, the outcome is simply dropped.
        if (this.callback != null) {
            this.callback.accept((Object)null);
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful() && response.body() != null) {
            File file = new File(this.filePath);
            // Any existing file at the path is deleted before copying.
            if (file.exists()) {
                file.delete();
            }
            // contentLength is -1 when the length is unknown, and copyFile receives it unchanged
            // along with the progress listener.
            boolean success = AppHelper.copyFile(file, response.body().byteStream(), response.body().contentLength(), this.progressListener);
            if (success && this.callback != null) {
                this.callback.accept(file);
            } else if (!success && this.callback != null) {
                this.callback.accept(null);
            }
        } else {
            if (this.callback != null) {
                this.callback.accept((Object)null);
            }
        }
    }
}
