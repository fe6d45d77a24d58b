/*
 * Holds two string constants, each computed once during class initialization.
 */
package unnamed;

public class StringConstants {

    public static final String KEY_ONE = uj.o0O0o0oO("");

    public static final String KEY_TWO = uj.o0O0o0oO("");

}
