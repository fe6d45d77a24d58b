/*
 * Immutable name that is either a plain identifier or a special name starting with '<'; equality
 * and hashing use both the text and the special flag. fromString picks the kind by the first
 * character, special rejects text without a leading '<', and getIdentifier refuses special names.
 * Every null check on an annotated parameter or return goes through $$$reportNull$$$0, which
 * always throws, and its index selects the message.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class JvmName implements Comparable<JvmName> {
    @NotNull
    public final String name;
    /**
     * True for names built by special; getIdentifier throws for them.
     */
    public final boolean special;

    public JvmName(@NotNull String name, boolean special) {
        if (name == null) {
            $$$reportNull$$$0(0);
        }

        this.name = name;
        this.special = special;
    }

    @NotNull
    public static JvmName fromString(@NotNull String string) {
        if (string == null) {
            $$$reportNull$$$0(6);
        }

        // For example, "<init>" becomes a special name and "foo" an identifier; identifier does no
        // validation, so "a.b" is accepted here.
        return string.startsWith("<") ? special(string) : identifier(string);
    }

    public static boolean isValidIdentifier(@NotNull String name) {
        if (name == null) {
            $$$reportNull$$$0(4);
        }

        // Empty names and names starting with '<' are invalid; otherwise any '.', '/' or '\' makes
        // the name invalid, so "foo" passes and "java/lang" fails at index 4.
        if (!name.isEmpty() && !name.startsWith("<")) {
            for (int i = 0; i < name.length(); ++i) {
                char c = name.charAt(i);
                if (c == '.' || c == '/' || c == '\\') {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    @NotNull
    public static JvmName identifier(@NotNull String name) {
        if (name == null) {
            $$$reportNull$$$0(3);
        }

        return new JvmName(name, false);
    }

    @NotNull
    public static JvmName special(@NotNull String name) {
        if (name == null) {
            $$$reportNull$$$0(5);
        }

        if (!name.startsWith("<")) {
            throw new IllegalArgumentException("special name must start with '<': " + name);
        } else {
            return new JvmName(name, true);
        }
    }

    /**
     * Orders by the name text alone and ignores the special flag.
     */
    public int compareTo(JvmName other) {
        return this.name.compareTo(other.name);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof JvmName)) {
            return false;
        } else {
            JvmName jvmName = (JvmName)o;
            if (this.special != jvmName.special) {
                return false;
            } else if (!this.name.equals(jvmName.name)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @NotNull
    public String getIdentifier() {
        if (this.special) {
            throw new IllegalStateException("not identifier: " + this);
        } else {
            String identifier = this.asString();
            if (identifier == null) {
                $$$reportNull$$$0(2);
            }

            return identifier;
        }
    }

    public int hashCode() {
        int result = this.name.hashCode();
        // Hash is 31 * textHash + flag, covering the same two fields that equals compares.
        result = 31 * result + (this.special ? 1 : 0);
        return result;
    }

    @NotNull
    public String asString() {
        String value = this.name;
        if (value == null) {
            $$$reportNull$$$0(1);
        }

        return value;
    }

    public String toString() {
        return this.name;
    }

    public static void $$$reportNull$$$0(int index) {
        String format;
        switch (index) {
            case 1:
            case 2:
                format = "@NotNull method %s.%s must not return null";
                break;
            default:
                format = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        }

        Object[] args;
        switch (index) {
            case 1:
            case 2:
                // Return-value messages have two placeholders and argument messages three, so the
                // array size follows the chosen format.
                args = new Object[2];
                break;
            default:
                args = new Object[3];
        }

        switch (index) {
            case 1:
            case 2:
                args[0] = "kotlin/reflect/jvm/internal/impl/name/Name";
                break;
            default:
                args[0] = "name";
        }

        switch (index) {
            case 1:
                args[1] = "asString";
                break;
            case 2:
                args[1] = "getIdentifier";
                break;
            default:
                args[1] = "kotlin/reflect/jvm/internal/impl/name/Name";
        }

        switch (index) {
            case 1:
            case 2:
                break;
            case 3:
                args[2] = "identifier";
                break;
            case 4:
                args[2] = "isValidIdentifier";
                break;
            case 5:
                args[2] = "special";
                break;
            case 6:
                args[2] = "guessByFirstCharacter";
                break;
            default:
                args[2] = "<init>";
        }

        String message = String.format(format, args);
        RuntimeException exception;
        switch (index) {
            case 1:
            case 2:
                exception = new IllegalStateException(message);
                break;
            default:
                exception = new IllegalArgumentException(message);
        }

        throw exception;
    }
}
