/*
 * WebChromeClient that hands a page's file-picker requests to a FileChooserCallBack: the older
 * openFileChooser path passes a single-file callback with the accept type, and onShowFileChooser
 * passes the multi-file callback.
 */
package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 网页的 WebChromeClient：页面选择文件时交给宿主处理
 */
public class BaseWebChromeClient extends WebChromeClient {

    public final FileChooserCallBack fileChooserCallBack;

    public BaseWebChromeClient(FileChooserCallBack fileChooserCallBack) {
        this.fileChooserCallBack = fileChooserCallBack;
    }

    /**
     * Android 5.0 以下的文件选择（WebView 以反射调用）
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        if (fileChooserCallBack != null) {
            fileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        if (fileChooserCallBack == null) {
            // Returning false tells WebView that no chooser will be shown, so it cancels the
            // request itself.
            return false;
        }
        fileChooserCallBack.showFileChooserCallBack(filePathCallback);
        // Returning true means the host must later answer filePathCallback, with the chosen Uris
        // or null to cancel.
        return true;
    }

    /**
     * 页面选择文件的宿主
     */
    public interface FileChooserCallBack {
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback);
    }
}
