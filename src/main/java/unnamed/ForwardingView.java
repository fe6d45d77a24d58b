/*
 * Adds no checks of its own; construction only hands the next module to the base.
 */
package unnamed;

/**
 * 检查链中的一环：不做检查，交给链上的下一项
 */
public final class ForwardingView extends ModuleBase {
    public ForwardingView(ModuleBase module) {
        super(module);
    }
}
