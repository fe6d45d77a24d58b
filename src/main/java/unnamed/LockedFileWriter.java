/*
 * Writes the holder's names as a UTF-8 JSON array into a file under the app path while holding an
 * exclusive FileChannel lock on it. If taking the lock throws, it logs the error, waits 500 ms and
 * tries again; once locked it writes, releases the lock and closes the channel and file. Any other
 * I/O error is logged and ends the run.
 */
package unnamed;

import com.xm.ark.base.common.IConstants;
import com.xm.ark.base.utils.log.LogUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;

public class LockedFileWriter implements Runnable {
    public final AdConfigHolder holder;

    public LockedFileWriter(AdConfigHolder adConfigHolder) {
        this.holder = adConfigHolder;
    }

    @Override
    public void run() {
        try {
            File file = new File(IConstants.Path.APP_PATH, StringDecoder.decode(""));
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, StringDecoder.decode(""));
            FileChannel channel = randomAccessFile.getChannel();
            while (true) {
                FileLock fileLock;
                try {
                    fileLock = channel.lock();
                } catch (IOException e) {
                    LogUtils.loge(StringDecoder.decode(""), e);
                    try {
                        wait(500);
                    } catch (InterruptedException e2) {
                        e2.printStackTrace();
                    }
                    continue;
                }
                // Synchronizing on this keeps reading the holder's names and writing them under
                // one monitor within this process, while the file lock coordinates with other
                // processes.
                synchronized (this) {
                    randomAccessFile.write(new JSONArray(this.holder.names).toString().getBytes(StandardCharsets.UTF_8.name()));
                }
                // The lock is released before the channel and file are closed; if the write
                // throws, these steps are skipped and the outer handler logs the exception.
                fileLock.release();
                channel.close();
                randomAccessFile.close();
                return;
            }
        } catch (IOException e3) {
            LogUtils.loge(StringDecoder.decode(""), e3);
        }
    }
}
