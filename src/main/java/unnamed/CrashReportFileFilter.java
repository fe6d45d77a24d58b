/*
 * Accepts a file whose name ends with CrashHandler.LOG_FILE_SUFFIX, matched case-sensitively. The
 * directory argument is ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 崩溃日志文件（以 CrashHandler.LOG_FILE_SUFFIX 结尾）
 */
public final class CrashReportFileFilter implements FilenameFilter {
    public final CrashHandler handler;

    public CrashReportFileFilter(CrashHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(CrashHandler.LOG_FILE_SUFFIX);
    }
}
