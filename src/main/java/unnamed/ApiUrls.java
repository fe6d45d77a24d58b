/*
 * getUrl joins BASE_URL and the path by plain concatenation and adds no separator.
 */
package unnamed;

/**
 * 天气接口地址
 */
public final class ApiUrls {
    public static final String BASE_URL = StringDecoder.decode("");

    private ApiUrls() {
    }

    public static String getUrl(String path) {
        return BASE_URL + path;
    }
}
