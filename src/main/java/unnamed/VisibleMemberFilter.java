/*
 * Predicate on callable member descriptors. It yields true only for members that are not private
 * and are visible from the given class descriptor.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public final class VisibleMemberFilter implements AdCallbackHolder {
    public final ClassDescriptor containingDeclaration;

    public VisibleMemberFilter(ClassDescriptor containingDeclaration) {
        this.containingDeclaration = containingDeclaration;
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a CallableMemberDescriptor; anything else throws
        // ClassCastException.
        DeclarationDescriptorWithVisibility descriptor = (CallableMemberDescriptor) o;
        return !DescriptorVisibilities.isPrivate(descriptor.getVisibility()) && DescriptorVisibilities.isVisible(descriptor, containingDeclaration);
    }
}
