/*
 * Typed value with a non-null type and value. Substituting types may return null.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TypedValue2 extends TypedElement {
   @Override
   @NotNull
   AbstractType getType();

   @NotNull
   Typed getValue();

   @Nullable
   TypedValue2 substitute(@NotNull TypeSubstitutor substitutor);
}
