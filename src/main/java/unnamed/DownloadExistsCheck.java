/*
 * Tells whether a path is a known, still-present download. The record is looked up by a digest of
 * the path, and the answer is stored in the shared AtomicBoolean and also returned.
 */
package unnamed;

import com.tools.base.bean.db.DownloadInfo;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DownloadExistsCheck implements AdCallbackHolder {
    public final String path;
    public final AtomicBoolean exists;

    public DownloadExistsCheck(String path2, AtomicBoolean atomicBoolean) {
        this.path = path2;
        this.exists = atomicBoolean;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = this.path;
        AtomicBoolean atomicBoolean = this.exists;
        DownloadDao downloadDao = (DownloadDao) obj;
        File file = new File(str);
        DownloadInfo unique = downloadDao.findByKey(DigestUtil.digest2(str));
        if (unique == null) {
            atomicBoolean.set(false);
        } else if (file.exists()) {
            atomicBoolean.set(true);
        } else {
            // A record whose file no longer exists on disk is deleted, so the next check for this
            // path finds no record.
            downloadDao.delete(unique);
            atomicBoolean.set(false);
        }
        return atomicBoolean.get();
    }
}
