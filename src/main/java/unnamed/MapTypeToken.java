/*
 * Gson type token that captures the generic type Map<String, AdClickRecord>, so JSON can be parsed
 * into that map type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class MapTypeToken extends TypeToken<Map<String, AdClickRecord>> {
    public MapTypeToken(PersistentMapCache persistentMapCache) {
    }
}
