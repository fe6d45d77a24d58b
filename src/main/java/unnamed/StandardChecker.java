/*
 * Singleton checklist built once in ensureInitialized, which records three conditions as they
 * stand at that moment. Results are never evaluated again, so a call made before SDK init leaves
 * those items failed. buildCheckResult returns the names of the failed items, one per line. It
 * returns empty text when nothing failed or when ensureInitialized never ran.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试模式下的接入规范自检：有未通过的项时弹窗列出
 */
public final class StandardChecker {
    public static StandardChecker instance;

    public boolean dialogShown;
    public long firstResumeTime;
    public final List<CheckItem> checkItems = new ArrayList<>();

    /**
     * synchronized, so concurrent first calls build only one instance.
     */
    public static synchronized void ensureInitialized() {
        if (instance != null) {
            return;
        }
        instance = new StandardChecker();
        // 参数已设置、SDK 已初始化、已取得 OAID
        instance.checkItems.add(new CheckItem(StringDecoder.decode(""), AdSdkCore.sceneAdParams != null));
        instance.checkItems.add(new CheckItem(StringDecoder.decode(""), AdSdkCore.sdkInited));
        instance.checkItems.add(new CheckItem(StringDecoder.decode(""), !TextUtils.isEmpty(AdSdkCore.mdidInfo.getOaid())));
    }

    /**
     * 未通过的检查项，每行一项
     */
    public static String buildCheckResult() {
        StringBuilder result = new StringBuilder();
        if (instance != null) {
            for (CheckItem item : instance.checkItems) {
                if (!item.passed) {
                    result.append(item.name).append('\n');
                }
            }
        }
        return result.toString();
    }

    public static class CheckItem {
        public final String name;
        public final boolean passed;

        public CheckItem(String name, boolean passed) {
            this.name = name;
            this.passed = passed;
        }
    }
}
