/*
 * Adapter for filling an ImmutableListMultimap builder: for each element it derives a key and a
 * value with the two functions and puts that pair into the builder.
 */
package unnamed;

import com.google.common.collect.ImmutableListMultimap;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class MultimapPutConsumer implements BiConsumer {

	public final Function keyFunction;
	public final Function valueFunction;

	public MultimapPutConsumer(
			Function keyFunction,
			Function valueFunction) {
		this.keyFunction = keyFunction;
		this.valueFunction = valueFunction;
	}

	@Override
	public void accept(Object builder, Object element) {
		// The key is computed before the value; the builder argument must be an
		// ImmutableListMultimap.Builder or the cast throws.
		Object key = this.keyFunction.apply(element);
		Object val = this.valueFunction.apply(element);
		((ImmutableListMultimap.Builder) builder).put(key, val);
	}
}
