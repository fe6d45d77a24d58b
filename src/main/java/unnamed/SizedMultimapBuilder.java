/*
 * Subclass of MultimapBuilder.o0O0Oo0 that stores a size fixed at construction.
 */
package unnamed;

import com.google.common.collect.MultimapBuilder;

public final class SizedMultimapBuilder extends MultimapBuilder.o0O0Oo0<Object> {
  public final int size;

  public SizedMultimapBuilder(int size) {
    this.size = size;
  }
}
