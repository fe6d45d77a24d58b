/*
 * Null-aware string equality: a null first argument matches only null. Otherwise equals or
 * equalsIgnoreCase decides; for example matches("ab", "AB", true, 0) is true.
 */
package unnamed;

/**
 * 城市代码的比较
 */
public final class SpanUtils2 {

    private SpanUtils2() {
    }

    /**
     * 两段文字是否相同
     *
     * @param mask 默认参数的位掩码（调用方保留的形式，不影响结果）
     */
    public static boolean matches(String first, String second, boolean ignoreCase, int mask) {
        if (first == null) {
            return second == null;
        }
        return ignoreCase ? first.equalsIgnoreCase(second) : first.equals(second);
    }
}
