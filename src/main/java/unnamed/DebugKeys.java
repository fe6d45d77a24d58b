/*
 * The static initializer decodes three strings but keeps only the third, in thirdKey.
 */
package unnamed;

public class DebugKeys {
    public static String firstKey, secondKey, thirdKey;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        thirdKey = StringDecoder.decode("");
    }
}
