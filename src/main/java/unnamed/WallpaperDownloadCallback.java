/*
 * Reports how a wallpaper download ended: either the record with its saved file, or a failure with
 * no details.
 */
package unnamed;

import com.quavafen.wallpaper.bean.WallPaperSourceBean;

import java.io.File;

public interface WallpaperDownloadCallback {

    void onWallpaperDownloaded(WallPaperSourceBean.RecordsBean recordBean, File downloadfile);
    void onDownloadFailed();
}
