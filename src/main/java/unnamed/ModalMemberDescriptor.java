/*
 * Describes a member by its non-null visibility and Modality and by whether it is external, expect
 * or actual.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.Modality;

import org.jetbrains.annotations.NotNull;

public interface ModalMemberDescriptor extends DescriptorOwner, DescriptorWithVisibility
{
    boolean isExternal();
    
    boolean isExpect();
    
    boolean isActual();

    @Override
    @NotNull
    MemberVisibility getVisibility();
    
    @NotNull
    Modality getModality();
}
