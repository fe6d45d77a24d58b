/*
 * Declares a copyable item list, read by index as LazyValue and appendable.
 */
package unnamed;

import java.util.List;

public interface ModularNode extends StringList {
    ModularNode copy();

    List<?> getItems();

    LazyValue getItem(int i);

    void addItem(LazyValue i);
}
