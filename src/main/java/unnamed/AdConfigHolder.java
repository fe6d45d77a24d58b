/*
 * Holds a map of download tasks, an insertion-ordered set of names and a shared default key
 * constant.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class AdConfigHolder {

    public static final String DEFAULT_KEY = StringDecoder.decode("");

    public Map<String, DownloadTask> entries;
    public Set<String> names = new LinkedHashSet<>();

}
