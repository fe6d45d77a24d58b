/*
 * Supplier that returns a new ImmutableMap.Builder with an expected size of 4 on each get. It is
 * shared through INSTANCE.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.function.Supplier;

public final class ImmutableMapSupplier implements Supplier {
	public static final ImmutableMapSupplier INSTANCE = new ImmutableMapSupplier();

	@Override
	public final Object get() {
		return new ImmutableMap.Builder<>(4);
	}
}
