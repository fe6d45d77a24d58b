/*
 * Process-wide singleton holding an ordered list of distinct, non-empty strings.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ItemRegistry {

    public List<String> entries = new ArrayList();

    public static volatile ItemRegistry instance;

    /**
     * Double-checked locking. The volatile field makes the fully built instance visible to other
     * threads.
     */
    public static ItemRegistry getInstance() {
        if (instance == null) {
            synchronized (ItemRegistry.class) {
                if (instance == null) {
                    instance = new ItemRegistry();
                }
            }
        }
        return instance;
    }

    public void addEntry(String it) {
        // Duplicates and null or empty strings are ignored, so the list keeps the order of first
        // insertion.
        if (!entries.contains(it) && !TextUtils.isEmpty(it)) {
            entries.add(it);
        }
    }
}
