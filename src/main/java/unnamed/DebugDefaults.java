/*
 * Lazily created holder of debug-panel options, where the type of the selected item, as a string,
 * serves as the default value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试面板的默认选项：选中项的类型即默认值
 */
public class DebugDefaults {
    public static DebugDefaults instance;

    public final List<Item> items = new ArrayList<>();

    public static synchronized void init() {
        if (instance == null) {
            instance = new DebugDefaults();
        }
    }

    /**
     * Returns the type of the first selected item in list order, or an empty string when nothing
     * is selected or the list is empty.
     */
    public static String getValue() {
        init();
        for (Item item : instance.items) {
            if (item.selected) {
                return String.valueOf(item.type);
            }
        }
        return "";
    }

    public static class Item {
        public int type;
        public boolean selected;
    }
}
