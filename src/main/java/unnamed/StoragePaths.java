/*
 * Builds file paths for a given file name under the shared DCIM and Pictures directories. Each
 * method creates the folder first and appends a decoded suffix to the name, but creates no file
 * itself.
 */
package unnamed;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class StoragePaths {
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * 获取手机相册绝对地址
     */
    public static String dcimFilePath(String fileName) {
        // The DCIM folder is nested two decoded names deep.
        final File dir = new File(PathUtils.getExternalDcimPath() + File.separator + StringDecoder.decode("") + File.separator + StringDecoder.decode(""));
        // The mkdirs result is ignored, so a path is returned even if the folder could not be
        // created.
        dir.mkdirs();

        return new StringBuilder()
                .append(dir.getAbsolutePath())
                .append(File.separator)
                .append(fileName)
                .append(StringDecoder.decode(""))
                .toString();
    }

    public static String picturesFilePath(String fileName) {
        final File dir = new File(new StringBuilder()
                .append(PathUtils.getExternalPicturesPath())
                .append(File.separator)
                .append("")
                .toString());
        dir.mkdirs();

        // The result is folder, separator, fileName and then the decoded suffix.
        return new StringBuilder()
                .append(dir.getAbsolutePath())
                .append(File.separator)
                .append(fileName)
                .append(StringDecoder.decode(""))
                .toString();
    }
}
