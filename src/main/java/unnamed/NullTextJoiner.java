/*
 * A text joiner variant that renders null values as the fixed nullText and hands every other value
 * to the delegate for conversion.
 */
package unnamed;

public class NullTextJoiner extends TextJoinerBase {
    public final TextJoinerBase delegate;
    public final String nullText;

    public NullTextJoiner(TextJoinerBase delegate, TextJoinerBase self, String nullText) {
        super(self, null);
        this.delegate = delegate;
        this.nullText = nullText;
    }

    @Override
    public CharSequence toCharSequence(Object o) {
        return o == null ? nullText : this.delegate.toCharSequence(o);
    }
}
