/*
 * Holds two mutable static strings, shared by any code that sets or reads them.
 */
package unnamed;

public class LookupStringHolder {
    public static String stringOne;
    public static String stringTwo;

    static {
        StringDecoder.decode("");
    }
}
