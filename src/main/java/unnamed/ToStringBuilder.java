/*
 * Builds toString text of the form Name{a=1, b=[x, y]} from entries kept in the order they were
 * added. Entries live in a singly linked list behind a sentinel head node, and tail points at the
 * last node, so each append takes constant time. Named entries print as name=value, unnamed ones
 * print the value alone, and array values are expanded element by element.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Arrays;
import java.util.Objects;

public final class ToStringBuilder {


    public static final class ToStringNode {
        public String name;
        public Object value;
        public ToStringNode next;
    }

    public final String className;


    /**
     * The sentinel holds no data; toString starts at head.next.
     */
    public final ToStringNode head = new ToStringNode();

    /**
     * Starts at the sentinel, so the first append links straight after it.
     */
    public ToStringNode tail = head;

    public ToStringBuilder(String className) {
        this.className = className;
    }

    @CanIgnoreReturnValue
    public ToStringBuilder addInt(String name, int value) {
        return addProperty(name, String.valueOf(value));
    }

    @CanIgnoreReturnValue
    public ToStringBuilder addDouble(String name, double value) {
        return addProperty(name, String.valueOf(value));
    }

    @CanIgnoreReturnValue
    public ToStringBuilder addLong(String name, long value) {
        return addProperty(name, String.valueOf(value));
    }

    @CanIgnoreReturnValue
    public ToStringBuilder addValue(Object value) {
        ToStringNode valueNode = new ToStringNode();
        tail.next = valueNode;
        tail = valueNode;
        valueNode.value = value;
        return this;
    }

    public final ToStringBuilder addProperty(String name, Object value) {
        ToStringNode valueNode = new ToStringNode();
        tail.next = valueNode;
        tail = valueNode;
        valueNode.value = value;
        valueNode.name = Objects.requireNonNull(name);
        return this;
    }

    @Override
    public String toString() {
        // 32 is only the starting capacity; the builder grows as needed.
        StringBuilder builder = new StringBuilder(32);
        builder.append(className).append('{');
        String separator = "";
        for (ToStringNode node = head.next; node != null; node = node.next) {
            Object value = node.value;
            builder.append(separator);
            String name = node.name;
            if (name != null) {
                builder.append(name).append('=');
            }
            // Wrapping the array in a one-element Object[] lets deepToString handle primitive,
            // object and nested arrays alike. The outer brackets are then cut off: int[]{1,2}
            // gives [[1, 2]], and [1, 2] is appended.
            if (value != null && value.getClass().isArray()) {
                Object[] objectArray = {value};
                String arrayString = Arrays.deepToString(objectArray);
                builder.append(arrayString, 1, arrayString.length() - 1);
            } else {
                builder.append(value);
            }
            // The separator is set after the first entry, so no leading comma appears.
            separator = ", ";
        }
        builder.append('}');
        return builder.toString();
    }
}
