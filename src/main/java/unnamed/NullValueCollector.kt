package unnamed

/**
 * A [ValueCollector] that drops every value.
 */
public class NullValueCollector : ValueCollector<Any?>
{
    override suspend fun emit(value: Any?)
    {
    }
}
