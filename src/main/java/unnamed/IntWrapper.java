/*
 * Immutable holder for a single int value, set once in the constructor.
 */
package unnamed;

public class IntWrapper {
    public final int val;
    public IntWrapper(int i)
    {
        this.val=i;
    }
}
