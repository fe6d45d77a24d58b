package unnamed;

/**
 * The app's string decoder. The first commit's literals are already plain (empty) text, so it returns its argument: it decodes nothing.
 */
public final class StringCodec {

    private StringCodec() {
    }

    public static String decode(String text) {
        return text;
    }
}
