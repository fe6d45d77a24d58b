package unnamed;

import androidx.annotation.RestrictTo;

public interface FeatureToggle extends FeatureItem {

    /**
     * Sets the enabled property of the feature item.
     *
     * @param enabled {@code true} to enable the item, {@code false} to disable it.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setEnabled(boolean enabled);
}
