/*
 * Writes values into one reflected field, made accessible once when constructed.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldAccessor<T> {
    public final Field field;

    public FieldAccessor(Field field, FieldAccessTag tag) {
        this.field = field;
        field.setAccessible(true);
    }

    public void setField(T referrer, Object value) {
        try {
            this.field.set(referrer, value);
        } catch (IllegalAccessException e) {
            // Access was opened in the constructor, so a failure here is escalated as an
            // AssertionError.
            throw new AssertionError(e);
        }
    }

}
