/*
 * Lazily created singleton around URLEncoder.encode. The volatile field and the second null check
 * inside the lock let only one instance be created across threads.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 请求地址里的参数编码
 */
public class ParamEncoder {

    public static volatile ParamEncoder instance;

    public static ParamEncoder getInstance() {
        if (instance == null) {
            synchronized (ParamEncoder.class) {
                if (instance == null) {
                    instance = new ParamEncoder();
                }
            }
        }
        return instance;
    }

    /**
     * An unknown charset name throws UnsupportedEncodingException to the caller.
     */
    public String encode(String value, String charset) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, charset);
    }
}
