package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;

import javax.annotation.Nullable;

/**
 * 对数组的每个元素依次调用 delegate
 */
public class ArrayJsonAdapter extends ValueHandler<Object> {
  public final ValueHandler delegate;

  public ArrayJsonAdapter(ValueHandler delegate) {
    this.delegate = delegate;
  }

  @Override public void apply(JsonWriter2 writer, @Nullable Object value) throws IOException {
    if (value == null) {
      return;
    }

    int length = Array.getLength(value);
    for (int i = 0; i < length; i++) {
      delegate.apply(writer, Array.get(value, i));
    }
  }
}
