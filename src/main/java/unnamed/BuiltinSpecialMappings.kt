/*
 * Keeps one table from built-in special property names to their JVM-side names and derives a
 * reverse index and lookup sets from it.
 */
package unnamed

/** Mappings between internals of built-ins and compiled representations of their special properties on JVM. */
object BuiltinSpecialMappings {
    /**
     * Enum and charSequence keys use childOf while collection and map keys use memberOf; values
     * are the JVM names, so Map.keys maps to keySet and Map.entries to entrySet.
     */
    val specialToBuiltinName: Map<FqName, JvmName> = mapOf(
            childOf(StandardNames.FqNames.enum, "name") to JvmName.identifier("name"),
            childOf(StandardNames.FqNames.enum, "ordinal") to JvmName.identifier("ordinal"),
            memberOf(StandardNames.FqNames.collection, "size") to JvmName.identifier("size"),
            memberOf(StandardNames.FqNames.map, "size") to JvmName.identifier("size"),
            childOf(StandardNames.FqNames.charSequence, "length") to JvmName.identifier("length"),
            memberOf(StandardNames.FqNames.map, "keys") to JvmName.identifier("keySet"),
            memberOf(StandardNames.FqNames.map, "values") to JvmName.identifier("values"),
            memberOf(StandardNames.FqNames.map, "entries") to JvmName.identifier("entrySet")
    )


    /**
     * Grouping keeps duplicates: collection.size and map.size share short name and JVM name, so
     * "size" maps to [size, size], while keySet maps to [keys].
     */
    val builtinToSpecialNames: Map<JvmName, List<JvmName>> =
            specialToBuiltinName.entries
                    .map { (key, value) -> key.shortName() to value }
                    .groupBy(Pair<JvmName, JvmName>::second) { it.first }

    val specialFqNames: Set<FqName> = specialToBuiltinName.keys
    /**
     * Collapses to distinct short names, so the two size entries become a single "size".
     */
    val specialShortNames: Set<JvmName> =
            specialFqNames.mapTo(mutableSetOf()) { it.shortName() }
}
