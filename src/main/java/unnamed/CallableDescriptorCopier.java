/*
 * Extends Kotlin's reflective CallableMemberDescriptor with one copy operation, which rebuilds the
 * callable from an optional receiver type, a value parameter list, a return type and an optional
 * user-data pair.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CallableDescriptorCopier extends CallableMemberDescriptor {

    @NotNull
    CallableDescriptorCopier copy(@Nullable TypeInfo receiverType, @NotNull List<ParameterInfo> valueParameters, @NotNull TypeInfo returnType, @Nullable Pair<CallableInfo.Key<?>, ?> userData);
}
