/*
 * Predicate over Kotlin reflection descriptors: invoke casts its argument to
 * CallableMemberDescriptor and answers whether o0O0Oo0() returns the held descriptor, compared by
 * identity.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public final class DescriptorMatcher implements AdCallbackHolder {
    public final DeclarationDescriptor3 descriptor;

    @Override
    public Object invoke(Object callableMemberDescriptor) {
        CallableMemberDescriptor originalDescriptor = (CallableMemberDescriptor) callableMemberDescriptor;
        return originalDescriptor.o0O0Oo0() == this.descriptor;
    }

    public DescriptorMatcher(DeclarationDescriptor3 descriptor) {
        this.descriptor = descriptor;
    }
}
