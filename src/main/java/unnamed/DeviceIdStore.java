/*
 * Appends one line that pairs the current product id with a given device id to a fixed file under
 * external storage.
 */
package unnamed;

import android.os.Environment;

import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

/**
 * 调试用的设备 id：写进调试模式下 AndroidIdUtils 读取的文件（产品 id 与设备 id 一行），重启后生效
 */
public final class DeviceIdStore {
    /**
     * Placed between the product id and the device id on each written line.
     */
    private static final String idSpliterator = StringDecoder.decode("");
    private static final String filePath =
            Environment.getExternalStorageDirectory().toString() +
                    StringDecoder.decode("") +
                    StringDecoder.decode("") +
                    StringDecoder.decode("");

    private DeviceIdStore() {
    }

    public static void saveDeviceId(String deviceId) {
        String prdId = ModuleService.getService(IModuleSceneAdService.class).getPrdId();
        File file = new File(filePath);
        // Creates any missing parent folders; if that fails, opening the writer fails and the
        // catch below handles it.
        file.getParentFile().mkdirs();
        // The writer opens in append mode, so earlier ids stay in the file; the newline is written
        // first, so each new entry starts on its own line.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file, true))) {
            writer.newLine();
            writer.write(prdId + idSpliterator + deviceId);
            writer.flush();
        } catch (Exception e) {
            // Any failure to open or write is only printed, and the caller gets no signal.
            e.printStackTrace();
        }
    }
}
