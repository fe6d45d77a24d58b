/*
 * Static file helpers on java.io: text reading and background appending, in-memory gzip
 * compression and expansion, recursive size and delete, and size formatting. Text is read as
 * UTF-8, while FileWriter appends in the platform default charset. Most failures are printed and
 * turned into a fallback value; getUnZipString throws instead.
 */
package com.xm.ark.base.utils;

import com.xm.ark.base.utils.thread.ThreadUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 文件工具：读写文本、gzip 压缩与解压、目录大小与删除、文件大小的显示
 */
public class FileUtil {

    /**
     * 读取文本文件的全部内容，读取失败时为空串
     */
    public static String readTextFromFile(String path) {
        // try-with-resources closes the stream on both paths; a missing file raises
        // FileNotFoundException, so it returns "" just like an empty file.
        try (InputStream in = new FileInputStream(path)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 在后台线程把内容追加到文件末尾
     */
    public static void writeStringToSDInBackground(final String path, final String content) {
        // Returns at once; the write happens later on the shared worker thread, so the caller gets
        // no signal of success or failure.
        ThreadUtils.runInGlobalWorkThread(new Runnable() {
            @Override
            public void run() {
                File file = new File(path);
                File parent = file.getParentFile();
                // Creates missing parent directories first, since FileWriter cannot create them.
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (FileWriter writer = new FileWriter(file, true)) {
                    writer.write(content);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 在目录里放一个 .nomedia，不让媒体库扫描其中的图片
     */
    public static void hideMedia(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File noMedia = new File(dir, ".nomedia");
        if (!noMedia.exists()) {
            try {
                noMedia.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 文件扩展名（不含点）；没有扩展名时返回原文件名
     */
    public static String getExtensionName(String fileName) {
        if (fileName != null && fileName.length() > 0) {
            int dot = fileName.lastIndexOf('.');
            // Needs a dot that is not the last character: "a.txt" gives "txt", ".bashrc" gives
            // "bashrc", while "a." and "readme" come back whole; null and "" are returned as
            // given.
            if (dot > -1 && dot < fileName.length() - 1) {
                return fileName.substring(dot + 1);
            }
        }
        return fileName;
    }

    public static byte[] getGZIPBytes(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the GZIPOutputStream writes the gzip trailer, so the bytes are taken only after
        // the try block ends.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return out.toByteArray();
    }

    public static String getUnZipString(byte[] data) throws IOException {
        // Input that is not gzip data throws from here to the caller.
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    /**
     * 文件或目录（含其中全部文件）的字节数
     */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A regular file reports its own length; otherwise, as a directory, its children are
        // summed recursively.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null when the directory cannot be read, which counts as 0.
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    /**
     * 删除文件或目录（含其中全部文件）
     */
    public static void deleteFile(String path) {
        deleteFile(new File(path));
    }

    private static void deleteFile(File file) {
        // Children go first because File.delete fails on a non-empty directory; for a plain file
        // listFiles returns null and the file is deleted directly; delete results are ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /**
     * 字节数显示为 B / KB / MB / GB
     */
    public static String convertStorage(long size) {
        long kb = 1024;
        long mb = kb * 1024;
        long gb = mb * 1024;
        // Checks the largest unit first with >=, so 1048576 gives "1.0 MB", 1536 gives "1.5 KB"
        // and 1023 gives "1023 B"; the default Locale may print a comma as the decimal mark.
        if (size >= gb) {
            return String.format(Locale.getDefault(), "%.1f GB", (float) size / gb);
        } else if (size >= mb) {
            return String.format(Locale.getDefault(), "%.1f MB", (float) size / mb);
        } else if (size >= kb) {
            return String.format(Locale.getDefault(), "%.1f KB", (float) size / kb);
        }
        return size + " B";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }
}
