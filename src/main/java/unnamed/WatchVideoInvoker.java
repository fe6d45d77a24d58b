/*
 * Callback that, given a DownloadDao, converts the item view's data into a WatchVideoInfo, sets
 * its id from a digest of the source URL, inserts it and returns it.
 */
package unnamed;

import com.tools.base.bean.db.WatchVideoInfo;

public final class WatchVideoInvoker implements AdCallbackHolder {


    public WatchVideoInvoker(WallpaperItemView videoTask) {
        this.videoTask = videoTask;
    }

    public final WallpaperItemView videoTask;

    @Override
    public final Object invoke(Object dao) {
        WallpaperItemView task = videoTask;
        DownloadDao downloadDao = (DownloadDao) dao;
        Object obj = AppHelper.convert(task.getData(), WatchVideoInfo.class);

        ((WatchVideoInfo) obj).setGenId(DigestUtil.digest2(task.getData().getSourceUrl()));
        downloadDao.insert((WatchVideoInfo) obj);
        return obj;
    }
}
