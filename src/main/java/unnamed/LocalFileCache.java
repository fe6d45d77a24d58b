/*
 * Reads values keyed by product id from text files under external storage and caches two of them
 * in static fields. Each getter returns an empty string when the enabled flag is false; otherwise
 * it reads once and reuses the result. readValueForPrdId builds a path from the storage directory
 * plus the given key. It then scans the lines that start with the current product id and returns
 * the part after the separator.
 */
package unnamed;

import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class LocalFileCache {
    public static final String PATH_KEY = StringDecoder.decode("");
    public static final String PATH_KEY2 = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }

    public static final String SEPARATOR = StringDecoder.decode("");
    public static String cachedFilePath;
    public static String cachedValue;
    /**
     * Computed once at class load from the external storage root.
     */
    public static final String storageDir = Environment.getExternalStorageDirectory().toString() + StringDecoder.decode("");
    // 按产品记录设备 id 的文件（每行：prdId + 分隔符 + id）
    public static final String filePath = storageDir + StringDecoder.decode("");

    /**
     * This is copied once during class initialization, so later changes to NetworkGate.enabled do
     * not reach this field.
     */
    public static boolean enabled = NetworkGate.enabled;
    public static String cachedPath;

    public static String getCachedPath() {
        if (!enabled) {
            return "";
        }
        // Only a non-empty value is reused, so a file that yields "" is read again on every call.
        if (TextUtils.isEmpty(cachedPath)) {
            cachedPath = readValueForPrdId(PATH_KEY);
        }
        return cachedPath;
    }

    public static String getFilePath() {
        if (!enabled) {
            return "";
        }
        // Only null triggers a read, so an empty result is cached and the file is not read again.
        if (cachedFilePath == null) {
            cachedFilePath = readValueForPrdId(PATH_KEY2);
        }
        return cachedFilePath;
    }

    // 读取以 prdId 开头的行，取分隔符后的值
    public static String readValueForPrdId(String str) {
        File file = new File(StringBuilderHelper.appendToString(new StringBuilder(), storageDir, str));
        // A missing file returns "" at once, before the product id is looked up.
        if (!file.exists()) {
            return "";
        }
        String prdId = ServiceRouter.getInstance().getToolConfigService().getPrdId();
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException unused) {
            }
        }
        BufferedReader bufferedReader;
        String str2 = "";
        try
        {
            bufferedReader = new BufferedReader(new FileReader(file));
        } catch (Exception e) {
            e.printStackTrace();
            return str2;
        }
        try {
                for (String readLine = bufferedReader.readLine(); readLine != null; readLine = bufferedReader.readLine()) {
                    // Any line whose text begins with the id matches, so "p1" also matches a line
                    // for "p12". Each match overwrites str2, so the last matching line wins. With
                    // lines "p1<sep>a" then "p1<sep>b", the result is "b".
                    if (readLine.startsWith(prdId)) {
                        // String.split treats SEPARATOR as a regular expression, and a split with
                        // fewer than two parts leaves str2 unchanged.
                        String[] split = readLine.split(SEPARATOR);
                        if (split.length >= 2) {
                            str2 = split[1];
                        }
                    }
                }
            } catch (Exception e) {
                // On a read error the reader is still closed, any close error is attached as
                // suppressed, and the value found so far is returned.
                try {
                    bufferedReader.close();
                } catch (Exception closeError) {
                    e.addSuppressed(closeError);
                }
                e.printStackTrace();
                return str2;
            }
            // On the normal path a close failure is only printed, and the value read is still
            // returned.
            try {
                bufferedReader.close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return str2;

    }
}
