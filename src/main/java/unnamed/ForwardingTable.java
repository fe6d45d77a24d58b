/*
 * Table that forwards reads and views to the table from delegateTable. clear, put, putAll, remove
 * and delegate stay abstract for subclasses to define. get, contains, size, isEmpty, values, and
 * the row, column, cell and map views all go straight to the delegate. equals and hashCode are
 * also the delegate's, so a forwarding table compares like the table behind it.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

@GwtCompatible
public abstract class ForwardingTable<R, C, V> extends ForwardingObject implements Table<R, C, V> {

	@Override
	public abstract void clear();


	@Override
	public Set<Table.Cell<R, C, V>> cellSet() {
		return delegateTable().cellSet();
	}

	@CanIgnoreReturnValue
	@Override
	public abstract V put(R rowKey, C columnKey, V value);

	@Override
	public boolean containsColumn(Object o) {
		return delegateTable().containsColumn(o);
	}

	@Override
	public boolean containsRow(Object o) {
		return delegateTable().containsRow(o);
	}

	@Override
	public boolean containsValue(Object o) {
		return delegateTable().containsValue(o);
	}

	/**
	 * Target of every forwarded call. It is called again on each call rather than cached, so
	 * subclasses can return a different table over time.
	 */
	public abstract Table<R, C, V> delegateTable();

	@Override
	public boolean equals(Object o) {
		// The identity check answers at once for the same instance. Any other object is compared
		// through delegate.equals(o), so equality follows the delegate's rules.
		return o == this || delegateTable().equals(o);
	}

	@Override
	public V get(Object r, Object c) {
		return delegateTable().get(r, c);
	}

	@Override
	public int hashCode() {
		// Matches equals: a table equal to the delegate gets the same hash.
		return delegateTable().hashCode();
	}

	@Override
	public boolean isEmpty() {
		return delegateTable().isEmpty();
	}

	@Override
	public int size() {
		return delegateTable().size();
	}

	@Override
	public Collection<V> values() {
		return delegateTable().values();
	}

	@Override
	public abstract void putAll(Table<? extends R, ? extends C, ? extends V> table);

	@CanIgnoreReturnValue
	@Override
	public abstract V remove(Object r, Object c);

	@Override
	public Map<R, Map<C, V>> rowMap() {
		return delegateTable().rowMap();
	}

	@Override
	public Map<C, Map<R, V>> columnMap() {
		return delegateTable().columnMap();
	}

	@Override
	public Set<R> rowKeySet() {
		return delegateTable().rowKeySet();
	}

	@Override
	public Set<C> columnKeySet() {
		return delegateTable().columnKeySet();
	}

	@Override
	public Map<C, V> row(R r) {
		return delegateTable().row(r);
	}

	@Override
	public Map<R, V> column(C c) {
		return delegateTable().column(c);
	}

	@Override
	public boolean contains(Object r, Object c) {
		return delegateTable().contains(r, c);
	}

	@Override
	public abstract Object delegate();
}
