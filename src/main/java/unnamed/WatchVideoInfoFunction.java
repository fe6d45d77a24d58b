/*
 * Records a watched wallpaper in the download database using the DAO passed in, and returns the
 * saved record.
 */
package unnamed;

import com.tools.base.bean.db.WatchVideoInfo;

public final class WatchVideoInfoFunction implements AdCallbackHolder {
    public final WallpaperItemView source;

    @Override
    public final Object invoke(Object value) {
        DownloadDao dao = (DownloadDao) value;
        WatchVideoInfo bean = AppHelper.convert(this.source.getData(), WatchVideoInfo.class);
        // The id is a digest of the source URL, so the same URL always gets the same id.
        bean.setGenId(DigestUtil.digest2(this.source.getData().getSourceUrl()));
        dao.insert(bean);
        return bean;
    }

    public WatchVideoInfoFunction(WallpaperItemView source) {
        super();
        this.source = source;
    }
}
