package unnamed;

/**
 * The app's string decoder. The first commit's literals are already plain (empty) text, so it returns its argument: it decodes nothing.
 */
public final class uj {

    private uj() {
    }

    public static String o0O0o0oO(String text) {
        return text;
    }
}
