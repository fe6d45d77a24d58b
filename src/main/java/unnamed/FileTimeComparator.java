/*
 * Orders File objects by modification time, newest first; the task passed to the constructor is
 * not kept.
 */
package unnamed;

import com.xm.ark.adcore.installReminder.InstallReminderManager;

import java.io.File;
import java.util.Comparator;

public class FileTimeComparator implements Comparator {
    public FileTimeComparator(InstallReminderManager.ApkScanTask task) {}

    @Override
    public int compare(Object o1, Object o2) {
        File file1 = (File) o1;
        File file2 = (File) o2;
        // Most recently modified files first
        return file1.lastModified() > file2.lastModified()
                ? -1
                : (file1.lastModified() == file2.lastModified() ? 0 : 1);
    }
}
