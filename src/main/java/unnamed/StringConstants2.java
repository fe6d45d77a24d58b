/*
 * Holds six public static strings that all start empty and that any code may reassign.
 */
package unnamed;

public class StringConstants2 {

    public static String keyA = "";

    public static String keyB = "";

    public static String keyC = "";

    public static String keyD = "";

    public static String keyE = "";

    public static String keyF = "";
}
