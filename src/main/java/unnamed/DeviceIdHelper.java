/*
 * Resolves a device id and keeps it in a static cache for later calls, unless a tool config switch
 * disables Android ID. When NetworkGate and LocalFileCache are both enabled, it looks up the
 * current product's id in a local file and memoizes that lookup in LocalFileCache.cachedValue. If
 * that path is off or finds nothing, it falls back to a Settings.Secure value read through the
 * context.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class DeviceIdHelper {
    public static String cachedDeviceId = "";

    public static String getDeviceId(Context context) {
        // A non-empty cache ends every later call here, before the disable switch is checked.
        if (!TextUtils.isEmpty(cachedDeviceId)) {
            return cachedDeviceId;
        }

        String id = "";
        if (ServiceRouter.getInstance().getToolConfigService().isDisableAndroidId()) {
            AdLogger.log(StringDecoder.decode(""));
            return "";
        }

        if (NetworkGate.enabled) {
            if (LocalFileCache.enabled) {
                if (TextUtils.isEmpty(LocalFileCache.cachedValue)) {
                    // 从本地文件中读取当前产品对应的id
                    String prdId = ServiceRouter.getInstance().getToolConfigService().getPrdId();
                    File file = new File(LocalFileCache.filePath);
                    if (!file.exists()) {
                        file.getParentFile().mkdirs();
                        try {
                            file.createNewFile();
                        } catch (IOException ignored) {
                        }
                    }
                    try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                        String line;
                        // Every line that starts with the product id overwrites id, so the last
                        // matching line wins; a line made of prdId, SEPARATOR and abc gives abc.
                        while ((line = reader.readLine()) != null) {
                            if (line.startsWith(prdId)) {
                                String[] parts = line.split(LocalFileCache.SEPARATOR);
                                if (parts.length >= 2) {
                                    id = parts[1];
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // An empty result leaves cachedValue empty, so the file is read again on the
                    // next call.
                    LocalFileCache.cachedValue = id;
                }
                id = LocalFileCache.cachedValue;
            }
            if (!TextUtils.isEmpty(id)) {
                cachedDeviceId = id;
            }
        }

        // This is reached when the file lookup was skipped or found nothing; with a null context,
        // whatever is cached is returned.
        if (context != null && cachedDeviceId.isEmpty()) {
            cachedDeviceId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(""));
        }
        return cachedDeviceId;
    }
}
