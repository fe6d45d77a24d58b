/*
 * Read-only List view over a ModularNode. size, get, getItems, getItem and both iterators forward
 * to the wrapped node. addItem and the mutators on the returned iterators throw
 * UnsupportedOperationException. AbstractList's add, set and remove are not overridden, so they
 * throw too. copy hands back this same view.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * 对 ModularNode 的只读装饰器，元素为字符串
 */
public class ReadOnlyStringList extends AbstractList implements RandomAccess, ModularNode {

    /**
     * 被装饰的原始列表
     */
    public final ModularNode mDelegate;

    /**
     * The delegate is kept by reference, so reads through this view reflect the node's current
     * contents.
     */
    public ReadOnlyStringList(ModularNode delegate) {
        this.mDelegate = delegate;
    }

    @Override
    public void addItem(LazyValue constant) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object get(int index) {
        return mDelegate.get(index);
    }

    @Override
    public List<?> getItems() {
        return mDelegate.getItems();
    }

    @Override
    public LazyValue getItem(int index) {
        return mDelegate.getItem(index);
    }

    @Override
    public int size() {
        return mDelegate.size();
    }

    @Override
    public Iterator<String> iterator() {
        // The wrapper forwards traversal but refuses remove, so callers cannot change the node by
        // iterating.
        return new Iterator<String>() {
            public Iterator<String> delegateIterator = mDelegate.iterator();

            @Override
            public boolean hasNext() {
                return delegateIterator.hasNext();
            }

            @Override
            public String next() {
                return delegateIterator.next();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }

        };
    }

    @Override
    public ListIterator<String> listIterator(int index) {
        return new ListIterator<String>() {
            // The start index goes straight to the delegate, so range checking is left to it.
            public ListIterator<String> delegateIterator =
                    mDelegate.listIterator(index);

            @Override
            public void add(String element) {
                throw new UnsupportedOperationException();
            }

            @Override
            public boolean hasNext() {
                return delegateIterator.hasNext();
            }

            @Override
            public boolean hasPrevious() {
                return delegateIterator.hasPrevious();
            }

            @Override
            public String next() {
                return delegateIterator.next();
            }

            @Override
            public int nextIndex() {
                return delegateIterator.nextIndex();
            }

            @Override
            public String previous() {
                return delegateIterator.previous();
            }

            @Override
            public int previousIndex() {
                return delegateIterator.previousIndex();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void set(String element) {
                throw new UnsupportedOperationException();
            }

        };
    }

    /**
     * Returns this view itself, so a "copy" still reflects later changes to the delegate.
     */
    @Override
    public ModularNode copy() {
        return this;
    }
}
