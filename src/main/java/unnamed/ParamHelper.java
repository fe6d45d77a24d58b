/*
 * Adds an int parameter under key to the request and hands nextKey back unchanged.
 */
package unnamed;

public final class ParamHelper {
    private ParamHelper() {
    }

    /**
     * 写入一个整数参数，返回下一个参数要用的键
     */
    public static String addIntParamAndGetKey(int value, RequestBuilder2 request, String key, String nextKey) {
        request.addParam(key, value);
        return nextKey;
    }
}
