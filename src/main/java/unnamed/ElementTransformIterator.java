package unnamed;

import java.util.Iterator;

/** Iterates the elements of the wrapped iterator's entries. */
public final class ElementTransformIterator extends TransformingIterator2 {
  public ElementTransformIterator(Iterator it) {
    super(it);
  }

  @Override
  public Object transform(Object from) {
    return ((v8.o0O0o0oO) from).getElement();
  }
}
