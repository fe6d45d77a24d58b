package unnamed

/**
 * A collector whose [emit] always fails with a [NullPointerException].
 */
public class EmptyValueCollector : ValueCollector<Any?> {
    override suspend fun emit(value: Any?) = throw NullPointerException()
}
