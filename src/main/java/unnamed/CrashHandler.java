/*
 * Process-wide uncaught-exception handler that gathers app, build, storage and memory details plus
 * the stack trace into a Properties table, writes them as key=value lines to a timestamped file
 * under external storage, and then either passes the crash to the previous handler or kills the
 * process. getInstance lazily creates the static instance. Callers then set context,
 * defaultHandler and interactionMode on it, because handleException and uncaughtException read
 * them directly. The properties table and the isOutOfMemory/isAnr flags are instance state that
 * every call reuses. The nested threads read saved report files again through collectLogFile,
 * which then starts a toast thread.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.obraren.tool.statistics.internal.crashreport.ReportingInteractionMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * 崩溃日志处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String LOG_TAG = StringDecoder.decode("");
    /**
     * 当前类的实例对象
     */
    public static CrashHandler instance;

    /**
     * 运行程序的版本号
     */
    public static final String KEY_VERSION_NAME = StringDecoder.decode("");

    /**
     * 运行程序的版本号
     */
    public static final String KEY_VERSION_CODE = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }

    /**
     * 运行程序的包名
     */
    public static final String KEY_PACKAGE_NAME = StringDecoder.decode("");

    public static final String KEY_FILES_DIR = StringDecoder.decode("");

    public static final String KEY_MODEL = StringDecoder.decode("");

    /**
     * Android系统版本号
     */
    public static final String KEY_OS_VERSION = StringDecoder.decode("");

    /**
     * 主板名称
     */
    public static final String KEY_BOARD = StringDecoder.decode("");

    /**
     * 手机品牌
     */
    public static final String KEY_BRAND = StringDecoder.decode("");

    /**
     * 设备名称
     */
    public static final String KEY_DEVICE = StringDecoder.decode("");

    /**
     * 显示的版本信息
     */
    public static final String KEY_DISPLAY = StringDecoder.decode("");

    /**
     * 手机固件信息
     */
    public static final String KEY_FINGERPRINT = StringDecoder.decode("");

    /**
     * 编译主机名
     */
    public static final String KEY_HOST = StringDecoder.decode("");

    /**
     * 固件版本号
     */
    public static final String KEY_BUILD_ID = StringDecoder.decode("");

    /**
     * 手机型号
     */
    public static final String KEY_PRODUCT_MODEL = StringDecoder.decode("");

    public static final String KEY_PRODUCT = StringDecoder.decode("");

    /**
     * 手机Tags描述
     */
    public static final String KEY_TAGS = StringDecoder.decode("");

    /**
     * 编译时间
     */
    public static final String KEY_BUILD_TIME = StringDecoder.decode("");

    /**
     * 手机编译类型（如user,eng,userdebug等）
     */
    public static final String KEY_BUILD_TYPE = StringDecoder.decode("");

    /**
     * 编译用户
     */
    public static final String KEY_USER = StringDecoder.decode("");

    // Extra values.
    public static final String KEY_TOTAL_STORAGE = StringDecoder.decode("");

    public static final String KEY_AVAILABLE_STORAGE = StringDecoder.decode("");

    public static final String KEY_CUSTOM_INFO = StringDecoder.decode("");

    public static final String KEY_STACK_TRACE = StringDecoder.decode("");

    public static final String OUT_OF_MEMORY_MESSAGE = StringDecoder.decode("");

    public static final String OUT_OF_MEMORY_DETAIL = StringDecoder.decode("");

    public static final String ANR_MARKER = StringDecoder.decode("");

    public static final String KEY_DEVICE_ID = StringDecoder.decode("");

    public static final String KEY_DENSITY = StringDecoder.decode("");

    public static final String KEY_MAX_MEMORY = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }

    public static final String KEY_PROCESS_NAME = StringDecoder.decode("");

    /**
     * 用户崩溃关联的sessionId
     */
    public static final String KEY_SESSION_ID = StringDecoder.decode("");

    /**
     * 保存本地的堆栈文件名称后缀
     */
    public static final String LOG_FILE_SUFFIX = StringDecoder.decode("");

    /**
     * 用来保存额外的数据
     */
    public static final String KEY_EXTRA_INFO = StringDecoder.decode("");

    /**
     * 用户已确认发送的崩溃日志文件名前缀
     */
    public static final String APPROVED_PREFIX = StringDecoder.decode("");

    /**
     * 崩溃确认页的参数：日志文件名
     */
    public static final String EXTRA_REPORT_FILE_NAME = StringDecoder.decode("");

    /**
     * Filled by handleException. No shown code clears it, so keys from an earlier call stay unless
     * a later call overwrites them.
     */
    public Properties properties = new Properties();

    public Context context;

    /**
     * 默认的 UncaughtExceptionHandler
     */
    public Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * 保存自定义信息的集合
     */
    public Map<String, String> customInfo = new HashMap<String, String>();

    /**
     * SILENT passes the crash on to defaultHandler. TOAST adds a toast thread and a 4-second wait
     * before the process is killed. Any other mode kills the process straight away.
     */
    public ReportingInteractionMode interactionMode = ReportingInteractionMode.SILENT;

    public Bundle extras = new Bundle();
    /**
     * 日志保存的目录
     */
    public String logDirectory = null;

    /**
     * Set by handleException from the written stack trace. It and isAnr are reset to false before
     * every write, so at most one of them is true afterwards.
     */
    public boolean isOutOfMemory = false;

    public boolean isAnr = false;

    /**
     * 获取CrashHandler实例
     */
    public static synchronized CrashHandler getInstance() {
        // The method is synchronized so two threads racing on first use cannot each create an
        // instance.
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * 获取存放崩溃日志的文件目录
     */
    public final String getLogDirectory() {
        // The path is built once and then cached. The mkdirs result is not checked, so a directory
        // that cannot be created shows up later as a FileOutputStream failure, which
        // handleException catches.
        if (logDirectory == null) {
            final String logSubDir = StringDecoder.decode("");
            logDirectory = Environment.getExternalStorageDirectory() + logSubDir;
            logDirectory += "";
            logDirectory += "";
            File dir = new File(logDirectory);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        return logDirectory;
    }

    /**
     * 存储异常和参数信息
     */
    public synchronized void storeProperties(OutputStream os, Properties properties) throws IOException {
        // A null table writes nothing, not even the header, and leaves the stream untouched.
        if (properties == null) {
            return;
        }
        // The separator comes from a system property, with "\n" as the fallback when that property
        // is missing.
        String lineSeparator = System.getProperty(StringDecoder.decode(""));
        if (lineSeparator == null) {
            lineSeparator = "\n";
        }
        final StringBuilder sb = new StringBuilder(200);
        // The writer uses a decoded charset name. An unsupported name throws here, before any byte
        // is written.
        final OutputStreamWriter writer = new OutputStreamWriter(os, StringDecoder.decode(""));
        // The output is a header line, the current date, and then one key=value line per entry.
        // Entries come in the table's iteration order, which is not necessarily insertion order.
        writer.write(StringDecoder.decode(""));
        writer.write(new Date().toString());
        writer.write(lineSeparator);
        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            // A key or value that is not a String would throw ClassCastException. handleException
            // only stores Strings.
            String key = (String) entry.getKey();
            String val = (String) entry.getValue();
            sb.append(key);
            sb.append('=');
            sb.append(val);
            sb.append(lineSeparator);
            writer.write(sb.toString());
            // The builder is reused for each entry, so it is cleared after each write.
            sb.setLength(0);
        }
        // Only a flush, not a close: the caller still owns os and closes it, as handleException
        // does.
        writer.flush();
    }

    public void handleException(Throwable ex) {
        ReportingInteractionMode mode = this.interactionMode;
        // A null throwable is replaced by a placeholder exception, so the later getMessage and
        // printStackTrace calls always have an object to work on.
        if (ex == null) {
            ex = new Exception(StringDecoder.decode(""));
        }
        // TOAST 模式下弹出toast提示
        if (mode == ReportingInteractionMode.TOAST) {
            // The toast thread starts before any data is gathered, so it runs alongside the
            // collection below.
            new ToastThread(this).start();
        }
        final Context contextState = this.context;
        // 获取packageInfo，封装成类
        try {
            PackageInfo pi = contextState.getPackageManager().getPackageInfo(contextState.getPackageName(), 0);
            if (pi != null) {
                properties.put(KEY_VERSION_NAME, pi.versionName == null ? StringDecoder.decode("") : pi.versionName);
                properties.put(KEY_VERSION_CODE, pi.versionCode + "");
            } else {
                properties.put(KEY_PACKAGE_NAME, StringDecoder.decode(""));
            }
            // The package name is written after the branch whatever its outcome, so this value
            // replaces the one set on the null branch.
            properties.put(KEY_PACKAGE_NAME, contextState.getPackageName());
            properties.put(KEY_MODEL, Build.MODEL);
            properties.put(KEY_OS_VERSION, Build.VERSION.RELEASE);
            properties.put(KEY_BOARD, Build.BOARD);
            properties.put(KEY_BRAND, Build.BRAND);
            properties.put(KEY_DEVICE, Build.DEVICE);
            properties.put(KEY_DISPLAY, Build.DISPLAY);
            properties.put(KEY_FINGERPRINT, Build.FINGERPRINT);
            properties.put(KEY_HOST, Build.HOST);
            properties.put(KEY_BUILD_ID, Build.ID);
            properties.put(KEY_PRODUCT_MODEL, Build.MODEL);
            final int appVersionCode = AppUtils.getAppVersionCode();
            // Joins Build.PRODUCT, two decoded separators and the app version code from AppUtils
            // into one value.
            properties.put(KEY_PRODUCT, Build.PRODUCT + StringDecoder.decode("") + StringDecoder.decode("") + appVersionCode);
            properties.put(KEY_TAGS, Build.TAGS);
            properties.put(KEY_BUILD_TIME, Build.TIME + "");
            properties.put(KEY_BUILD_TYPE, Build.TYPE);
            properties.put(KEY_USER, Build.USER);
            {
                final File path = Environment.getDataDirectory();
                StatFs stat = new StatFs(path.getPath());
                // Total size is block size times block count on the data partition. For example,
                // 4096-byte blocks × 1,000,000 blocks gives "4096000000" bytes. The product is a
                // long, so large partitions do not overflow int.
                long blockSize = stat.getBlockSize();
                long totalBlocks = stat.getBlockCount();
                properties.put(KEY_TOTAL_STORAGE, "" + blockSize * totalBlocks);
            }
            {
                final File path = Environment.getDataDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSize();
                // Same computation, using only the blocks available to the app.
                long availableBlocks = stat.getAvailableBlocks();
                properties.put(KEY_AVAILABLE_STORAGE, "" + blockSize * availableBlocks);
            }
            properties.put(KEY_FILES_DIR, contextState.getFilesDir().getAbsolutePath());
            // 添加获取 id
            final MemoryInfoReader infoReader = new MemoryInfoReader(this.context);
            // The MemoryInfoReader result is stored under the device-id key. A null result is
            // replaced with a decoded default, so the key is always present when this line is
            // reached.
            String dev_id = infoReader.buildMemoryReport();
            if (dev_id != null)
                properties.put(KEY_DEVICE_ID, dev_id);
            else {
                properties.put(KEY_DEVICE_ID, StringDecoder.decode(""));
            }
            properties.put(KEY_DENSITY, "" + contextState.getResources().getDisplayMetrics().density + "");
            // 添加最大内存（MB）
            long memSize = Runtime.getRuntime().maxMemory() >> 10;
            memSize = memSize >> 10;
            properties.put(KEY_MAX_MEMORY, Integer.toString((int) memSize) + StringDecoder.decode(""));
        } catch (Exception e) {
            CacheLog.error(LOG_TAG, StringDecoder.decode(""), e);
        }
        String customInfoStr = "";
        Iterator<Map.Entry<String, String>> ite = customInfo
                .entrySet().iterator();
        while (ite.hasNext()) {
            // 键值对
            Map.Entry<String, String> entry = ite.next();
            // Each custom entry becomes key, separator, value and a newline. An empty map stores
            // an empty string.
            customInfoStr += entry.getKey() + StringDecoder.decode("") + entry.getValue() + "\n";
        }
        properties.put(KEY_CUSTOM_INFO, customInfoStr);
        final Writer info = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(info);
        // The message goes in ahead of the trace. A null message is written as the text "null".
        printWriter.append(ex.getMessage());
        ex.printStackTrace(printWriter);
        LogGate logger = CacheLog.logger;
        Log.getStackTraceString(ex);
        Throwable cause = ex.getCause();
        // Walks the cause chain and prints each cause's full trace after the top-level one.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        properties.put(KEY_STACK_TRACE, info.toString());
        printWriter.close();
        // Both flags are reset here so a value from an earlier crash cannot carry over if the
        // write below fails.
        isOutOfMemory = false;
        isAnr = false;
        String stackTraceFilename = null;
        try {
            CacheLog.debug(LOG_TAG, StringDecoder.decode(""));
            long timestamp = System.currentTimeMillis();
            String processName = properties.getProperty(KEY_PROCESS_NAME);
            final String path = getLogDirectory();
            // When a process-name property is present, the session-id key is used as the file-name
            // prefix. The name is directory + prefix + a decoded part + current milliseconds +
            // suffix, so each call gets a distinct name unless two fall in the same millisecond.
            String prefix = (processName != null) ? KEY_SESSION_ID : "";
            stackTraceFilename = path + prefix + StringDecoder.decode("") + timestamp + LOG_FILE_SUFFIX;
            File file = new File(stackTraceFilename);
            // Append mode: if a file with this name already exists, it is extended rather than
            // replaced.
            final FileOutputStream trace = new FileOutputStream(file, true);
            CacheLog.info(LOG_TAG, stackTraceFilename, this);
            String stacktrace = properties.getProperty(KEY_STACK_TRACE);
            // Out-of-memory needs both markers in the trace. The ANR marker is checked only when
            // that test fails.
            if (stacktrace.contains(OUT_OF_MEMORY_MESSAGE) && stacktrace.contains(OUT_OF_MEMORY_DETAIL)) {
                isOutOfMemory = true;
            } else if (stacktrace.contains(ANR_MARKER)) {
                isAnr = true;
            }
            //使输出格式化(换行)
            String changeInfo = stacktrace.replaceAll(StringDecoder.decode(""), "\n");
            properties.setProperty(KEY_STACK_TRACE, changeInfo);
            storeProperties(trace, properties);
            trace.flush();
            trace.close();
        } catch (Exception e) {
            CacheLog.error(LOG_TAG, StringDecoder.decode(""), e);
            // Any failure while writing leaves the filename null, and that null is what the next
            // log call records.
            stackTraceFilename = null;
        }
        CacheLog.info(LOG_TAG, stackTraceFilename, this);
        if (!isOutOfMemory && !isAnr && mode != ReportingInteractionMode.SILENT
                && mode != ReportingInteractionMode.TOAST) {
            ReportingInteractionMode notificationMode = ReportingInteractionMode.NOTIFICATION;
        }
    }

    @Override
    public void uncaughtException(final Thread t, Throwable e) {
        // 非 SILENT 模式下不交给系统的 UncaughtExceptionHandler 处理，
        // 而是由程序本身手动结束
        try {
            // The previous default handler is restored first, so crashes on other threads from
            // this point go to it instead of back here.
            final Thread.UncaughtExceptionHandler defaultHandler = this.defaultHandler;
            if (defaultHandler != null) {
                Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
            }
            // Anything thrown while building the report is swallowed so the termination below
            // still runs.
            handleException(e);
        } catch (Exception e2) {
        }
        if (interactionMode == ReportingInteractionMode.TOAST) {
            try {
                // The 4-second pause gives the toast thread time to show its message before the
                // process ends.
                Thread.sleep(4000L);
            } catch (InterruptedException ie) {
                CacheLog.error(LOG_TAG, StringDecoder.decode(""), ie);
            }
        }
        if (interactionMode == ReportingInteractionMode.SILENT) {
            // In SILENT mode defaultHandler is called with no null check, so it must be set before
            // a crash in that mode.
            this.defaultHandler.uncaughtException(t, e);
        } else {
            StringDecoder.decode("");
            try {
                // Logs the application label, a decoded separator and the exception message. A
                // failed label lookup is logged instead.
                final String dr = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).loadLabel(context.getPackageManager())
                        + StringDecoder.decode("")
                        + e.getMessage();
                CacheLog.error(LOG_TAG, dr, e);
            } catch (PackageManager.NameNotFoundException e1) {
                CacheLog.error(LOG_TAG, StringDecoder.decode(""), e1);
            } finally {
                CacheLog.info(LOG_TAG, StringDecoder.decode("")+ android.os. Process.myPid(),this);
                // This sits in finally, so killing this pid and then exiting with status 10
                // happens whether or not the label lookup succeeded.
                android.os. Process.killProcess(android.os. Process.myPid());
                System.exit(10);
            }
        }
    }

    /**
     * filePath must be assigned before start(). A null path makes new File throw, and run catches
     * that and logs it.
     */
    public final class CrashReportThread extends Thread {
        public String filePath = null;

        @Override
        public void run() {
            try {
                collectLogFile(CrashHandler.this, context, filePath);
            } catch (Exception ex) {
                String tag = StringDecoder.decode("");
                LogGate logger = CacheLog.logger;
                // Level 6 is Android's ERROR priority, so the failure is logged only when the gate
                // allows error output.
                if (logger.isLoggable(6)) {
                    Log.e(CacheLog.buildTag(tag, this), "");
                }
            }
        }
    }

    /**
     * 发送已确认的崩溃日志（应用目录下以 APPROVED_PREFIX 开头的日志文件），发送后删除
     */
    public final class ReportSenderThread extends Thread {

        @Override
        public void run() {
            // filesDir.list returns null when the directory cannot be read, and that ends the run
            // without sending anything.
            File filesDir = context.getFilesDir();
            String[] reportFiles = filesDir.list(new CrashReportFileFilter(CrashHandler.this));
            if (reportFiles == null) {
                return;
            }
            for (String fileName : reportFiles) {
                if (fileName.startsWith(APPROVED_PREFIX)) {
                    File report = new File(filesDir, fileName);
                    collectLogFile(CrashHandler.this, context, report.getPath());
                    // Each approved file is deleted right after it is collected. The delete result
                    // is not checked.
                    report.delete();
                }
            }
        }
    }

    /**
     * Reads a non-directory file line by line, appending "\n" after each line, and logs read
     * errors at debug level. It then splits the path on a decoded separator and starts a
     * CrashToastThread for the handler. The toast thread starts whether or not the read succeeded.
     */
    public static void collectLogFile(CrashHandler handler, Context mContext, String filePath) {

            File file = new File(filePath);
            {
                if (!file.isDirectory()) {
                    String text = "";
                    {
                        FileInputStream byIs = null;
                        BufferedReader reader = null;
                        try {
                            byIs = new FileInputStream(file);
                            reader = new BufferedReader(new InputStreamReader(
                                    byIs));
                            String line;
                            while ((line = reader.readLine()) != null) {
                                text += line + "\n";
                            }

                        } catch (Exception e) {
                            Log.d(StringDecoder.decode(""), e.getMessage());
                        } finally {
                            // Only the raw input stream is closed here. The reader wraps it, so
                            // closing the stream ends access through both.
                            if (byIs != null) {
                                try {
                                    byIs.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                }
            }
            String[] split = filePath.split(StringDecoder.decode(""));
            if (split != null && split.length > 0) {
                String fileName = split[split.length - 1];
            }
            new CrashToastThread(handler).start();

    }
}
