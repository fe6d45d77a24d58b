/*
 * Holds four log tag strings, each decoded once when the class first loads. The other decode calls
 * in the static block keep no result.
 */
package unnamed;

public class LogTags2 {
    public static final String logTagFourth;
    public static final String logTagMain;
    public static final String logTagSecond;
    public static final String logTagThird;

    static {
        StringDecoder.decode("");
        logTagMain = StringDecoder.decode("");
        logTagSecond = StringDecoder.decode("");
        logTagThird = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        logTagFourth = StringDecoder.decode("");
    }
}
