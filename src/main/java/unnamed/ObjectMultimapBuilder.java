/*
 * Empty final subclass of Guava's MultimapBuilderWithKeys with keys typed as Object.
 */
package unnamed;

import com.google.common.collect.MultimapBuilder;

public final class ObjectMultimapBuilder extends MultimapBuilder.MultimapBuilderWithKeys<Object> {
}
