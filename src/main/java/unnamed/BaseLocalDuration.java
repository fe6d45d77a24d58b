package unnamed;

/**
 * The abstract class that handles local millis.
 *
 */
public abstract class BaseLocalDuration extends AbstractLocalValue {

    /**
     * Serialization lock.
     */
    private static final long serialVersionUID = 276453175381783L;

    /**
     * Gets the local milliseconds.
     *
     * @return the local millis
     */
    public abstract long getLocalMillis();
}
