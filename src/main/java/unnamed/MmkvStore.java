/*
 * Holds one MMKV instance, opened through MMKVUtils with a decoded ID when the object is
 * constructed.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.xm.ark.base.utils.MMKVUtils;

public class MmkvStore {
    public final MMKV kv = MMKVUtils.mmkvWithID(StringDecoder.decode(""));
}
