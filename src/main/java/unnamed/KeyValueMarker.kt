/*
 * Marker interface with no members, carrying a key type and a value type.
 */
package unnamed

public interface KeyValueMarker<K, V>
