/*
 * Returns an id cached in a process-wide static field. On the first call it loads the id from a
 * line-based file on external storage, matched against the account id. If no id is found there, it
 * takes one from Machine.getDeviceAndroidId and appends it to that file. Double-checked locking on
 * the class guards this first load. After that the cached value is returned for any accountId
 * passed in.
 */
package com.xm.ark.base.utils.device;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import unnamed.StringDecoder;

public class AndroidIdUtils {
    /**
     * Volatile so the unsynchronized null check in getAndroidId sees the value written inside the
     * lock by another thread.
     */
    private static volatile String sId = null;

    private static final String idSpliterator = StringDecoder.decode("");
    private static final String filePath =
            Environment.getExternalStorageDirectory().toString() +
                    StringDecoder.decode("") +
                    StringDecoder.decode("") +
                    StringDecoder.decode("");



    public static String getAndroidId(Context context, String accountId) {
        if (sId == null) {
            synchronized (AndroidIdUtils.class) {
                if (sId == null) {
                    File file = new File(filePath);
                    if (!file.exists()) {
                        // Failures to create the directory or file are swallowed; the read below
                        // then fails silently and the device id path is taken.
                        file.getParentFile().mkdirs();
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            // ignore
                        }
                    }
                    // Each line holds a key and its id joined by the separator
                    try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            // Every line starting with accountId is split, and a later matching
                            // line overwrites an earlier one, so the last match in the file wins.
                            if (line.startsWith(accountId)) {
                                String[] parts = line.split(idSpliterator);
                                if (parts.length >= 2) {
                                    sId = parts[1];
                                }
                            }
                        }
                    } catch (Exception ignore) {
                    }
                    // Reached when nothing matched or no match had a non-empty second part; a line
                    // break is written before the new entry so it never joins the previous line.
                    if (TextUtils.isEmpty(sId)) {
                        sId = Machine.getDeviceAndroidId(context);
                        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file, true))) {
                            writer.newLine();
                            writer.write(accountId + idSpliterator + sId);
                            writer.flush();
                        } catch (Exception ignore) {
                        }
                    }
                }
            }
        }
        return sId;
    }
}
