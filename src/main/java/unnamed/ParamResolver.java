/*
 * Single-method lookup that maps a string key to a map of string parameters.
 */
package unnamed;

import java.util.Map;

public interface ParamResolver {
    Map<String, String> resolve(String key);
}
