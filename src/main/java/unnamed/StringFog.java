package unnamed;

/**
 * The app's string decoder. The first commit's literals are already plain (empty) text, so it returns its argument: it decodes nothing.
 */
public final class StringFog {

    private StringFog() {
    }

    public static String decode(String text) {
        return text;
    }

    public static String decrypt(String text) {
        return text;
    }
}
