/*
 * Collects memory figures for the current process into one text report. The constructor resolves,
 * by reflection, a method taking an int array on a class named by a decoded string, and binds it
 * to this process id and the ActivityManager service. buildMemoryReport invokes that method,
 * formats the first Debug.MemoryInfo it returns, then appends Java heap and native heap sizes.
 * Failures in either step are swallowed, so the report is null whenever the memory info cannot be
 * read.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import java.lang.reflect.Method;

/**
 * 内存信息读取器
 */
public class MemoryInfoReader {
    public Method memoryInfoMethod = null;
    public ActivityManager activityManager = null;
    public int[] pidArray = null;

    public MemoryInfoReader(Context context) {
        try {
            // A wrong service name or any reflection failure ends the try early and leaves the
            // later fields null.
            activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
            pidArray = new int[]{android.os.Process.myPid()};
            Class<?> clazz = Class.forName(StringDecoder.decode(""));
            Class<?>[] paramTypes = new Class<?>[]{int[].class};
            memoryInfoMethod = clazz.getDeclaredMethod(StringDecoder.decode(""), paramTypes);
        } catch (Exception e) {
        }
    }

    public String buildMemoryReport() {
        Debug.MemoryInfo memoryInfo = null;
        try {
            if (memoryInfoMethod != null) {
                // The reflected method is called on the ActivityManager with a one-element pid
                // array, so only the first entry is used.
                Debug.MemoryInfo[] infos = (Debug.MemoryInfo[]) memoryInfoMethod.invoke(activityManager, pidArray);
                if (infos != null && infos.length > 0) {
                    memoryInfo = infos[0];
                }
            }
        } catch (Exception e) {
        }
        
        // Stays null when no memory info was read, and then no heap figures are added either.
        String memStr = null;
        if (memoryInfo != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            AdLogFormatter.appendValue(sb, memoryInfo.dalvikPss, "");
            AdLogFormatter.appendValue(sb, memoryInfo.dalvikSharedDirty, "");
            AdLogFormatter.appendValue(sb, memoryInfo.dalvikPrivateDirty, "");
            AdLogFormatter.appendValue(sb, memoryInfo.nativePss, "");
            AdLogFormatter.appendValue(sb, memoryInfo.nativeSharedDirty, "");
            AdLogFormatter.appendValue(sb, memoryInfo.nativePrivateDirty, "");
            AdLogFormatter.appendValue(sb, memoryInfo.otherPss, "");
            AdLogFormatter.appendValue(sb, memoryInfo.otherSharedDirty, "");
            sb.append(memoryInfo.otherPrivateDirty);
            sb.append(StringDecoder.decode(""));
            memStr = sb.toString();
            
            // Java heap total and used are written in megabytes and free in kilobytes; a total of
            // 8,388,608 bytes prints as 8.0.
            long totalMem = Runtime.getRuntime().totalMemory();
            long freeMem = Runtime.getRuntime().freeMemory();
            memStr = AdLogFormatter.newBuilder(memStr).append(StringDecoder.decode("")).append(totalMem / 1024f / 1024f).append(StringDecoder.decode("")).toString();
            memStr = AdLogFormatter.newBuilder(memStr).append(StringDecoder.decode("")).append((totalMem - freeMem) / 1024f / 1024f).append(StringDecoder.decode("")).toString();
            memStr = AdLogFormatter.newBuilder(memStr).append(StringDecoder.decode("")).append(freeMem / 1024f).append(StringDecoder.decode("")).toString();
        
            // Shifting right by 10 turns native heap bytes into kilobytes, so 2,097,152 becomes
            // 2048.
            long nativeTotal = Debug.getNativeHeapSize() >> 10;
            long nativeAllocated = Debug.getNativeHeapAllocatedSize() >> 10;
            long nativeFree = Debug.getNativeHeapFreeSize() >> 10;
        
            memStr = AdLogFormatter.newBuilder(memStr).append(StringDecoder.decode("")).append(nativeTotal).append(StringDecoder.decode("")).append(nativeAllocated).append(StringDecoder.decode("")).append(nativeFree).append(StringDecoder.decode("")).toString();
        }
        return memStr;
    }
}
