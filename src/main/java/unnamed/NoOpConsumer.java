/*
 * Base ValueConsumer whose consume ignores its argument, so subclasses need not override it.
 */
package unnamed;

public abstract class NoOpConsumer<N, R> implements ValueConsumer<N, R> {
	@Override
	public void consume(N k) {}
}
