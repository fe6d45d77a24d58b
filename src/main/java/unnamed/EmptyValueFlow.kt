package unnamed

/**
 * A flow that completes without emitting any value.
 */
public class EmptyValueFlow : ValueFlow<Any?>
{
    override suspend fun collect(collector: ValueCollector<Any?>)
    {
    }
}
