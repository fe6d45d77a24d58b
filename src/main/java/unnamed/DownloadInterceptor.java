/*
 * OkHttp interceptor, shared through one static instance, that rebuilds each request from its own
 * builder and passes it down the chain unchanged.
 */
package unnamed;

import com.quavafen.wallpaper.utils.FileDownloadUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public final class DownloadInterceptor implements Interceptor {
    public static final DownloadInterceptor instance = new DownloadInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        OkHttpClient client = FileDownloadUtil.okHttpClient;
        return chain.proceed(chain.request().newBuilder().build());
    }
}
