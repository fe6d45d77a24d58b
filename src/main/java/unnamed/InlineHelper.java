/*
 * Small static helpers for building request parameters and strings.
 */
package unnamed;

/**
 * 拼参数、拼文字的小方法
 */
public final class InlineHelper {

    private InlineHelper() {
    }

    /**
     * 把整数参数加入请求，返回下一个参数的键
     */
    public static String putIntParam(int value, RequestBuilder2 request, String key, String nextKey) {
        // Returning nextKey lets a caller add this parameter and get the following key in one
        // expression.
        request.addParam(key, value);
        return nextKey;
    }

    /**
     * 依次拼上整数和文字
     */
    public static void appendIntAndString(StringBuilder builder, int value, String text) {
        builder.append(value).append(text);
    }
}
