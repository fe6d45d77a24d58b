/*
 * Creates weather requests as POST RequestBuilders for the given URL.
 */
package unnamed;

/**
 * 天气接口的请求
 */
public final class RequestFactory {
    private RequestFactory() {
    }

    public static RequestBuilder2 newRequest(String url) {
        return RequestBuilder.create(url);
    }
}
