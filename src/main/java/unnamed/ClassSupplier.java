/*
 * Supplies a Class object to code asking for a target class.
 */
package unnamed;

public interface ClassSupplier {
    Class<?> getTargetClass();
}
