/*
 * Defines shared marker objects for rehashing, null and true, plus notImplemented.
 */
package unnamed

internal val rehashSymbol = SentinelToken("REHASH")

internal val nullSymbol = BooleanSymbol(null)

internal val trueSymbol = BooleanSymbol(true)

@PublishedApi
internal fun notImplemented(): Nothing = throw UnsupportedOperationException("not implemented")
