/*
 * Marks a declaration node that exposes a presenter class descriptor reference.
 */
package unnamed

public interface Presentable : DeclarationNode {
    val presenter: ClassDescriptorRef
}
