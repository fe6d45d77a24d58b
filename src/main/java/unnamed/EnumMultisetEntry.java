/*
 * Multiset entry that reads its element and count from the owner's enclosing multiset arrays at a
 * fixed index on every call, so the count reflects later changes to that slot.
 */
package unnamed;

import com.google.common.collect.EnumMultiset$o0O0Oo0;

public class EnumMultisetEntry extends AbstractMultisetEntry {
    public final EnumMultiset$o0O0Oo0 owner;
    public final int index;

    public EnumMultisetEntry(EnumMultiset$o0O0Oo0 owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public int getCount() {
        return this.owner.this$0$.counts[this.index];
    }

    @Override
    public Object getElement() {
        return this.owner.this$0$.enumConstants[this.index];
    }
}
