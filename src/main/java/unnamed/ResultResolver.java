/*
 * Looks up a ResolvedResult for a non-null ClassId; implementations may return null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ResultResolver {
    @Nullable
    ResolvedResult resolve(@NotNull ClassId classId);
}
