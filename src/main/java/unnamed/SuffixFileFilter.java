/*
 * FilenameFilter that accepts names ending with a fixed suffix and rejects null names. The
 * directory argument and the constructor's scanner are both ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public class SuffixFileFilter implements FilenameFilter {

    public SuffixFileFilter(FileScanner scanner) {
    }

    @Override
    public boolean accept(File file, String name) {
        if (name != null && name.endsWith(StringDecoder.decode(""))) {
            return true;
        }
        return false;
    }
}
