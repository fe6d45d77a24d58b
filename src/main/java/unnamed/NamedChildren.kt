/*
 * A nested node that also lists the nested nodes inside it.
 */
package unnamed

public interface NamedChildren : NestedNode {
    public val nestedTypes: List<NestedNode>
}
