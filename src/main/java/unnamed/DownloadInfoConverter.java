/*
 * Turns a wallpaper record into a DownloadInfo, stores it through the DAO passed to invoke, and
 * returns the stored entity.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.tools.base.bean.db.DownloadInfo;

public final class DownloadInfoConverter implements AdCallbackHolder {
    public final WallPaperSourceBean.RecordsBean bean;

    public DownloadInfoConverter(WallPaperSourceBean.RecordsBean bean) {
        this.bean = bean;
    }

    @Override
    public final Object invoke(Object o) {
        final WallPaperSourceBean.RecordsBean bean = this.bean;
        DownloadDao downloadDao = (DownloadDao) o;

        // The conversion is a JSON round trip, so fields are matched by name between the two
        // classes; genId is then derived from a digest of the source URL.
        DownloadInfo info = JSON.parseObject(JSON.toJSONString(bean), DownloadInfo.class);
        info.setGenId(DigestUtil.digest2(bean.getSourceUrl()));
        downloadDao.insert(info);

        return info;
    }
}
