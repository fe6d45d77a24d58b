/*
 * IntFunction that, given n, builds a new inner O00O000O instance of the CompactHashMap enclosing
 * the wrapped oOO000OO, passing n to its constructor.
 */
package unnamed;

import com.google.common.collect.CompactHashMap;

import java.util.function.IntFunction;

public final class CompactHashMapArrayFactory implements IntFunction {
    public final CompactHashMap.oOO000OO owner;

    public CompactHashMapArrayFactory(CompactHashMap.oOO000OO oOO000Oo) {
        this.owner = oOO000Oo;
    }

    @Override
    public final Object apply(int n) {
        CompactHashMap.oOO000OO this2 = this.owner;
        return this2.this$0.new O00O000O(n);
    }
}
