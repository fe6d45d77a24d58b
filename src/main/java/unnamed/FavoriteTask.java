/*
 * Toggles a wallpaper record's favorite state using the DownloadDao passed in as the invoke
 * argument. If no FavoriteInfo is stored under the digest of the source URL, one is inserted and
 * the callback gets true. Otherwise the stored entry is deleted and the callback gets false. In
 * both branches a toast can follow, and the affected entry is returned.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.tools.base.bean.db.FavoriteInfo;

public final class FavoriteTask implements AdCallbackHolder {
    public final WallPaperSourceBean.RecordsBean recordBean;
    public final BoolCallback callback;
    public final boolean showToast;

    public FavoriteTask(WallPaperSourceBean.RecordsBean recordBean, BoolCallback callback, boolean showToast) {
        this.recordBean = recordBean;
        this.callback = callback;
        this.showToast = showToast;
    }

    @Override
    public final Object invoke(Object o) {
        DownloadDao dao = (DownloadDao) o;
        // The lookup key is the digest of the source URL, so records that share a URL share one
        // favorite entry.
        String genId = DigestUtil.digest2(recordBean.getSourceUrl());
        FavoriteInfo favoriteInfo = dao.findByGenId(genId);
        if (favoriteInfo == null) {
            // Copies the fields that match by writing the record to JSON and parsing it back as
            // FavoriteInfo.
            favoriteInfo = JSON.parseObject(JSON.toJSONString(recordBean), FavoriteInfo.class);

            favoriteInfo.setGenId(genId);
            dao.insert(favoriteInfo);

            callback.onResult(true);
            if (showToast) {
                ToastHelper.showToast(StringDecoder.decode(""), R.drawable.toast_success);
            }
        } else {
            dao.delete(favoriteInfo);
            callback.onResult(false);
            if (showToast) {
                ToastHelper.showToast(StringDecoder.decode(""), R.drawable.toast_success);
            }
        }
        // Returns the newly inserted entry or the one just deleted.
        return favoriteInfo;
    }

}
