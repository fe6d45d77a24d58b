/*
 * Given a DownloadDao, finds the download record whose sign is the digest of the item's source
 * URL; any other argument type throws ClassCastException.
 */
package unnamed;

public final class SourceUrlInvoker implements DownloadCallback {
    public final WallpaperItemView holder;
    public SourceUrlInvoker(WallpaperItemView wallpaperItemView) {
        this.holder = wallpaperItemView;
    }

    @Override
    public final Object invoke(Object dao) {
        DownloadDao sourceDao = (DownloadDao) dao;
        String sign = DigestUtil.digest2(holder.getData().getSourceUrl());
        return sourceDao.findBySign(sign);

    }
}
