/*
 * Value key made of a label, an extra string and two ints; equals and hashCode both use all four
 * fields, so it works as a hash map key.
 */
package unnamed;

import android.os.Build;

public class ResourceKey {
    public final String label;
    public final String extra;
    /**
     * flags and level are mutable but feed hashCode, so changing them after a key is stored in a
     * hash map leaves that entry unreachable.
     */
    public int flags;
    public int level;

    public ResourceKey(String label, String extra) {
        this.label = label;
        this.extra = extra;
        // flags starts at 3 on API 24 and above and at 0 otherwise, so keys built on different API
        // levels are unequal.
        if (Build.VERSION.SDK_INT >= 24) {
            flags = 3;
        }
        level = 1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResourceKey)) return false;
        ResourceKey that = (ResourceKey) o;
        if (flags != that.flags) return false;
        if (level != that.level) return false;
        if (label != null ? !label.equals(that.label) : that.label != null) return false;
        return extra != null ? extra.equals(that.extra) : that.extra == null;
    }

    @Override
    public int hashCode() {
        int result = label != null ? label.hashCode() : 0;
        result = 31 * result + (extra != null ? extra.hashCode() : 0);
        result = 31 * result + flags;
        result = 31 * result + level;
        return result;
    }


}
