/*
 * Final ChainedNode subtype that only passes its source node to the parent constructor.
 */
package unnamed;

public final class DerivedNode extends ChainedNode {
    public DerivedNode(ChainedNode source) {
        super(source);
    }
}
