package unnamed;

/**
 * The app's string decoder. The first commit's literals are already plain (empty) text, so it returns its argument: it decodes nothing.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String text) {
        return text;
    }

    public static String o0O0o0oO(String text) {
        return text;
    }

    public static String DECODE(String text) {
        return text;
    }

    public static String decrypt(String text) {
        return text;
    }
}
