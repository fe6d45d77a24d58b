/*
 * An empty type whose only constructor takes a JSONObject response.
 */
package unnamed;

import org.json.JSONObject;

public class JsonWrapper {

    public JsonWrapper(JSONObject response) {
    }
}
