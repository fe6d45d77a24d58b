/*
 * Copyable descriptor interface that narrows createCopyBuilder to return a builder for this same
 * interface type.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface WidgetGuideTypeInfo extends CopyableDescriptor {
    @Override
    @NotNull
    CopyBuilder<? extends WidgetGuideTypeInfo> createCopyBuilder();
}
