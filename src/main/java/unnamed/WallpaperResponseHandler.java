/*
 * Handles a wallpaper list response for a WallpaperViewModel. A failure shows a warning toast. A
 * success optionally marks the cache key in MMVK, copies the page count into the view model,
 * stamps every record with the view model's category name, and posts the records to
 * recordsLiveData.
 */
package unnamed;

import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.realpage.details.vm.WallpaperViewModel;
import com.quavafen.wallpaper.utils.MMVK;
import com.obraren.tool.network.response.IResponse;

public class WallpaperResponseHandler implements IResponse {
    public final WallpaperViewModel viewModel;
    public final boolean saveCache;
    public final String cacheKey;

    public WallpaperResponseHandler(WallpaperViewModel viewModel, boolean z, String str) {
        this.viewModel = viewModel;
        this.saveCache = z;
        this.cacheKey = str;
    }

    @Override
    public void onFailure(String str, String str2) {
        ToastHelper.showToast(StringDecoder.decode(""), R.drawable.toast_warn);
    }

    @Override
    public void onSuccess(Object obj) {
        WallPaperSourceBean wallPaperSourceBean = (WallPaperSourceBean) obj;
        if (this.saveCache) {
            // The stored key joins a decoded prefix with cacheKey, so each key gets its own flag.
            MMVK.INSTANCE.putBoolean(StringDecoder.decode("") + this.cacheKey, true);
        }
        this.viewModel.totalPages = wallPaperSourceBean.getPages();
        for (WallPaperSourceBean.RecordsBean categoryName : wallPaperSourceBean.getRecords()) {
            categoryName.setCategoryName(this.viewModel.categoryName);
        }
        // loaded is set before postValue, so observers already see it as true when the records
        // arrive.
        this.viewModel.loaded = true;
        this.viewModel.recordsLiveData.postValue(wallPaperSourceBean.getRecords());
    }
}
