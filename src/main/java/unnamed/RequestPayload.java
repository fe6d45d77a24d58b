/*
 * Immutable pairing of a name with a header map; the map reference is stored exactly as given.
 */
package unnamed;

import java.util.Map;

public class RequestPayload {
    public final String name;
    public final Map<String, String> headers;

    public RequestPayload(String name, Map<String, String> headers) {
        this.name = name;
        this.headers = headers;
    }
}
