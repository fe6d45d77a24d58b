/*
 * Descriptor interface joining classifier, member and visibility contracts, adding a non-null list
 * of type parameter descriptors and an expanded flag.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface NodeContainer extends ClassifierDescriptor, MemberDeclaration, DeclarationDescriptorWithVisibility, SelfTypedDescriptor<NodeContainer> {
    @NotNull
    List<TypeParameterDescriptor> getChildNodes();

    boolean isExpanded();
}
