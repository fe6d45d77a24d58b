/*
 * Implements ComponentContract by holding the ComponentInterface given to its constructor.
 */
package unnamed;

public class ComponentWrapper implements ComponentContract {
    public final ComponentInterface wrapped;

    public ComponentWrapper(ComponentInterface wrapped) {
        this.wrapped = wrapped;
    }
}
