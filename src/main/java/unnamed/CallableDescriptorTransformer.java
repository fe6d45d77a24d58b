/*
 * Casts its argument to CallableMemberDescriptor and returns it, so any other non-null type throws
 * ClassCastException.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public final class CallableDescriptorTransformer implements AdCallbackHolder {
	@Override
	public Object invoke( final Object it ) {
		return ( CallableMemberDescriptor ) it;
	}
}
