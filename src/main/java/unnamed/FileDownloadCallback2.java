/*
 * OkHttp callback that saves a response body to a file path and hands the consumer the saved File,
 * or null on any failure.
 */
package unnamed;

import com.annimon.stream.function.Consumer;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class FileDownloadCallback2 implements Callback {
   public final String path;
   public final Consumer callback;
   public final ProgressListener3 progressListener;

   @Override
   public void onFailure(Call call, IOException e) {
      this.callback.accept(null);
   }

   @Override
   public void onResponse(Call call, Response response) throws IOException {
      // Only HTTP 200 counts as success; any other code, such as 206 or 304, or a missing body,
      // reports null.
      if (response.code() != 200 || response.body() == null) {
         this.callback.accept(null);
      } else {
         File file = new File(this.path);
         // An existing file at the path is deleted first, so the write starts from an empty file.
         if (file.exists()) {
            file.delete();
         }

         // The body length, which OkHttp gives as -1 when unknown, and the progress listener go to
         // the writer. Its boolean result decides between the file and null.
         if (AppHelper.writeToFile(file, response.body().byteStream(), response.body().contentLength(), this.progressListener)) {
            this.callback.accept(file);
         } else {
            this.callback.accept(null);
         }
      }

   }

   public FileDownloadCallback2(Consumer callback, String path, ProgressListener3 progressListener) {
      this.callback = callback;
      this.path = path;
      this.progressListener = progressListener;
   }
}
