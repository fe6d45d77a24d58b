package unnamed;

import com.quavafen.wallpaper.bean.WallPaperSourceBean;

public interface WallpaperItemView {

    /**
     * 获取绑定在当前View上的数据
     */
    WallPaperSourceBean.RecordsBean getData();

    /**
     * 获取壁纸类型
     */
    int getWallpaperType();

    /**
     * 设置数据
     *
     * @param indexBean 要解析的数据
     * @param position  位置
     */
    void setWallpaperData(WallPaperSourceBean.RecordsBean indexBean, int position);

    /**
     * 设置当前壁纸的加载状态。
     *
     * @param loadState 加载状态{@link WallpaperDownloadCallback}
     * @param guide     是否为首次引导壁纸
     */
    void setLoadState(WallpaperDownloadCallback loadState, boolean guide);

    /**
     * 设置是否选中
     *
     * @param isSelect 是否选中
     */
    void setSelected(boolean isSelect);

    /**
     * 重置状态
     */
    void resetState();

    /**
     * 常规状态更新
     *
     * @param loadState load状态
     * @param guide     是否为引导壁纸
     * @param status    状态
     */
    void updateItem(WallpaperDownloadCallback loadState, boolean guide, int status);

    /**
     * 设置是否收藏
     *
     * @param fav 是否收藏
     */
    void setFavorite(boolean fav);

}
