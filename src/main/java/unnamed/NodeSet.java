/*
 * Holds a mutable HashSet of nodes, so duplicates collapse and insertion order is not kept.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class NodeSet<N> implements TypeMarker<N> {

    public final Set<N> nodes = new HashSet<>();

    public NodeSet() {
    }
}
