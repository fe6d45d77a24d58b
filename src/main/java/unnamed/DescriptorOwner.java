/*
 * Narrows the containing declaration to a DeclarationDescriptor that is never null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface DescriptorOwner extends ContainedDeclaration {
   @Override
   @NotNull
   DeclarationDescriptor getContainingDeclaration();
}
