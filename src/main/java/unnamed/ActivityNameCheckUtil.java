/*
 * Holds a HashSet of activity names, so a name is stored only once; the static instance field
 * starts null.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * 记录已上报展示的 activity 名称
 */
public class ActivityNameCheckUtil {
    public static ActivityNameCheckUtil instance;

    public final Set<String> activityNames = new HashSet<>();
}
