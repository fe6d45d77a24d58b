/*
 * Resolves the app's channel through a chain of fallbacks and keeps the result in the static
 * channel field. The order is: the stored value; then a LocalFileCache value when NetworkGate is
 * enabled; then AppHelper. Next it tries the suffix of an APK entry name found by prefix. Last
 * comes defaultChannel, read once from the tool config service when the class loads.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * apk渠道读取工具类
 */
public class ChannelHelper {

    /**
     * Once this is non-empty, getChannel returns it without any further lookup.
     */
    public static String channel = null;
    /**
     * Stays null until the first APK scan and becomes empty after a scan with no match, so later
     * calls skip the scan.
     */
    public static String zipEntryName;

    public static String defaultChannel;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");

        defaultChannel = ServiceRouter.getInstance().getToolConfigService().getChannelName();
    }

    /**
     * 获取渠道号
     */
    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        if (NetworkGate.enabled) {
            // The cached value is returned without being stored in channel, so while channel stays
            // empty this branch is consulted again on every call.
            String cachedChannel = LocalFileCache.getCachedPath();
            if (!TextUtils.isEmpty(cachedChannel)) {
                String cachedTag = StringDecoder.decode("");
                AdLogFormatter.appendAndLog(new StringBuilder().append(StringDecoder.decode("")), channel, cachedTag);
                return cachedChannel;
            }
        }

        channel = AppHelper.getChannel(context);

        String tag = StringDecoder.decode("");
        AdLogFormatter.appendAndLog(new StringBuilder().append(StringDecoder.decode("")), channel, tag);

        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }

        if (zipEntryName == null) {
            synchronized (ChannelHelper.class) {
                String apk = context.getApplicationInfo().sourceDir;
                String prefix = StringDecoder.decode("");
                ZipFile apkFile = null;
                try {
                    apkFile = new ZipFile(apk);
                    Enumeration<? extends ZipEntry> entries = apkFile.entries();
                    while (entries.hasMoreElements()) {
                        String name = entries.nextElement().getName();
                        if (name.startsWith(prefix)) {
                            // Later matches overwrite earlier ones, so the last matching entry in
                            // zip order wins.
                            zipEntryName = name;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (apkFile != null) {
                            apkFile.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (zipEntryName == null) {
                        zipEntryName = "";
                    }
                }
            }
        }

        // With limit 2 the name splits only at its first separator, so split[1] keeps any later
        // separators; a name with no separator gives length 1 and leaves channel as it was.
        String[] split = zipEntryName.split(StringDecoder.decode(""), 2);
        if (split.length >= 2) {
            channel = split[1];
        }
        if (TextUtils.isEmpty(channel)) {
            channel = defaultChannel;
        }
        tag = StringDecoder.decode("");
        AdLogFormatter.appendAndLog(new StringBuilder().append(StringDecoder.decode("")), channel, tag);

        return channel;
    }

}
