/*
 * Abstract source of a Throwable that subclasses supply through getError.
 */
package unnamed;

public abstract class ErrorProvider {
    public abstract Throwable getError();
}
