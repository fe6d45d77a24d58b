/*
 * A final subclass that only passes the given module to ModuleBase's constructor.
 */
package unnamed;

public final class ForwardingWrapper extends ModuleBase {
    public ForwardingWrapper(ModuleBase module) {
        super(module);
    }
}
