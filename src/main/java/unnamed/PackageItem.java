/*
 * Parses a JSON response into PackageItems. It walks the array stored under a key returned by
 * StringDecoder, and each object entry becomes an item holding the optString value of its name
 * field. Entries that are not objects are skipped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 服务端下发的需要统计安装情况的应用
 */
public final class PackageItem {
    public String packageName;

    /**
     * @return 返回里的应用列表，没有列表时为空
     */
    public static List<PackageItem> parseList(JSONObject response) {
        JSONArray array = response == null ? null : response.optJSONArray(StringDecoder.decode(""));
        if (array == null) {
            // A null response or a missing array gives null rather than a list, so callers have to
            // check for null.
            return null;
        }
        List<PackageItem> items = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object != null) {
                PackageItem item = new PackageItem();
                item.packageName = object.optString(StringDecoder.decode(""));
                items.add(item);
            }
        }
        return items;
    }
}
