/*
 * Returns (true, cached path) when LocalFileCache has a non-empty path, else (false, value); value
 * is only echoed back and never selects the path.
 */
package unnamed;

import android.text.TextUtils;

import kotlin.Pair;

/**
 * 查找本地测试文件（LocalFileCache）里为该值指定的替代值：找到为 (true, 替代值)，否则为 (false, 原值)
 */
public class StringLookup {

    public static Pair<Boolean, String> lookup(String value) {
        String cached = LocalFileCache.getCachedPath();
        if (!TextUtils.isEmpty(cached)) {
            return new Pair<>(true, cached);
        }
        return new Pair<>(false, value);
    }
}
