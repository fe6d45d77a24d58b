package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.DownloadListener;

import com.xm.ark.adcore.ad.view.CommonConfirmDialog;
import com.xm.ark.adcore.web.CommonWebViewActivity;

import java.net.URLDecoder;

public class DownloadConfirmListener implements DownloadListener {

  public final CommonWebViewActivity activity;

  public DownloadConfirmListener(CommonWebViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDownloadStart(final String url, String userAgent, String contentDisposition,
      String mimetype, long contentLength) {
    final CommonConfirmDialog dialog = new CommonConfirmDialog(this.activity);

    // 获取文件名
    String fileName = "";
    // 1. 尝试从url中分离出来
    if (url != null) {
      String[] param = url.split(StringDecoder.decode(""));
      for (String item : param) {
        if (!TextUtils.isEmpty(item) && item.contains(StringDecoder.decode(""))) {
          int start = item.indexOf(StringDecoder.decode(""));
          int end = start + StringDecoder.decode("").length();
          fileName = item.substring(0, end);
          break;
        }
      }
    }
    // 2. 尝试从 contentDisposition 中分离出来
    if (TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(contentDisposition)) {
      // 找到文件名的起始位置
      int position = contentDisposition.indexOf(StringDecoder.decode(""));
      if (position >= 0) {
        fileName = contentDisposition.substring(position + 9);
      }
    }
    try {
      fileName = URLDecoder.decode(fileName, StringDecoder.decode(""));
    } catch (Exception e) {
    }
    fileName = stripDirectories(fileName);

    String packageName = url == null ? "" : Uri.parse(url).getHost();

    dialog.title = StringDecoder.decode("");
    dialog.content = String.format(StringDecoder.decode(""), packageName,
        TextUtils.isEmpty(fileName) ? "" : StringDecoder.decode("") + fileName + StringDecoder.decode(""));
    dialog.confirmText = StringDecoder.decode("");
    dialog.cancelText = StringDecoder.decode("");
    final String fileNameForDownload = fileName;
    dialog.onButtonClickListener = new CommonConfirmDialog.OnButtonClickListener() {
      @Override
      public void onConfirm() {
        // 调用下载
        try {
          activity.jsInterface.downloadFile(fileNameForDownload, url);
        } catch (Exception e) {
        }
        dialog.dismiss();
      }

      @Override
      public void onCancel() {
        dialog.dismiss();
      }
    };
    dialog.show();

  }

  private static String stripDirectories(String name) {
    int slash = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
    String base = name.substring(slash + 1).replace("\u0000", "");
    if (base.equals(".") || base.equals("..")) {
      return "";
    }
    return base;
  }
}
