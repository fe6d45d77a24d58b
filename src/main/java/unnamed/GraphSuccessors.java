/*
 * Returns the nodes reachable from a node in one step, never null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface GraphSuccessors<N> {

  @NotNull
  Iterable<? extends N> successors(N node);
}
