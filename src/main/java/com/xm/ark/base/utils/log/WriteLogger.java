/*
 * Appends text lines to a file under the application's external files directory, using a blankj
 * ThreadUtils IO thread so callers do not block on disk. The constructor fixes the file name once.
 * Each writeContent call gets the Application through IModuleSceneAdService, deletes the file if
 * it has grown past the size cap, then appends the content with a trailing newline.
 */
package com.xm.ark.base.utils.log;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.FileUtil;

import java.io.File;

import unnamed.StringDecoder;

public class WriteLogger {

    private final String mFileName;
    private static final String DEFAULT_LOG_FILE_NAME = StringDecoder.decode("");
    /**
     * 256 * 1024 * 1024 = 268,435,456 bytes, which still fits in an int before it is widened to
     * long.
     */
    private static final long DEFAULT_LOG_FILE_SIZE = 256 * 1024 * 1024; // per 256MB

    /**
     * @param fileName 文件名
     */
    public WriteLogger(@Nullable String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            this.mFileName = StringDecoder.decode("");
        } else {
            this.mFileName = fileName;
        }
    }

    /**
     * 单独新建一条线程写入log
     *
     * @param content 内容
     */
    public void writeContent(final String content) {
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {

            @Override
            public Object doInBackground() throws Throwable {
                final IModuleSceneAdService adService = ModuleService.getService(IModuleSceneAdService.class);
                final Context application = adService.getApplication();
                // Without an Application there is no directory to resolve, so the write is skipped
                // and the content is lost.
                if (application == null) {
                    return null;
                }
                final File fileDir = new File(application.getExternalFilesDir(StringDecoder.decode("")), mFileName);
                final long length = FileUtil.getFileSize(fileDir);
                // The file is deleted rather than rotated, so everything written before the cap is
                // discarded and the next line starts a fresh file.
                if (fileDir.exists() && length > DEFAULT_LOG_FILE_SIZE) {
                    final String path = fileDir.getPath();
                    FileUtil.deleteFile(path);
                }
                FileIOUtils.writeFileFromString(fileDir, content + "\n", true);
                return null;
            }

            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onCancel() {

            }

            // All three callbacks are empty, so a failed or cancelled write is neither logged nor
            // retried.
            @Override
            public void onFail(Throwable t) {

            }
        });

    }

}
