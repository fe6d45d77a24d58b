/*
 * Provides value semantics for type-argument projections. Subclasses supply the type, while the
 * star flag and projection kind come through the TypeArgProjection interface. Equality, hashing
 * and the text form are all built from those three values.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.Variance;

import org.jetbrains.annotations.NotNull;

public abstract class BaseTypeProjection implements TypeArgProjection {
    @Override
    @NotNull
    public abstract ProjectedType getType();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Any TypeArgProjection can compare equal, not just subclasses, as long as its star flag,
        // projection kind and type all match.
        if (!(o instanceof TypeArgProjection)) return false;
        TypeArgProjection that = (TypeArgProjection) o;
        return this.isStarProjection() == that.isStarProjection()
                && this.getProjectionKind() == that.getProjectionKind()
                && this.getType().equals(that.getType());
    }

    @Override
    public int hashCode() {
        int result = getProjectionKind().hashCode();
        // A nullable type adds the fixed 19 whatever its hash. A non-nullable star projection adds
        // 17, and any other type adds its own hash.
        if (TypeChecks.isNullableType(getType())) {
            result = 31 * result + 19;
        } else {
            result = 31 * result + (isStarProjection() ? 17 : getType().hashCode());
        }
        return result;
    }

    @Override
    public String toString() {
        if (isStarProjection()) {
            return "*";
        }
        // Invariant projections print only the type. Other kinds print the kind, a space, then the
        // type.
        if (getProjectionKind() == Variance.INVARIANT) {
            return getType().toString();
        }
        return getProjectionKind() + " " + getType();
    }
}
