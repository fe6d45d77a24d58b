/*
 * Holds two boolean flags, both set by the constructor.
 */
package unnamed;

public class FlagPair{
    public boolean first = false;
    public boolean second = false;

    public FlagPair(boolean flag1, boolean flag2) {
        first = flag1;
        second = flag2;
    }
}
