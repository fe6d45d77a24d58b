/*
 * Builds one ad-event statistics record as a JSON object and uploads it through the statistics
 * service from AppHelper. A single lazily created instance holds the application context and a
 * PendingReportStore. reportAdEvent parses the ad id, adds the request's entrance and source,
 * copies the caller's extra fields, nests a second map with the city added, and adds positive show
 * and click counts from ISdkConfigService. It then picks an event name from the numeric type,
 * lifts one nested object to the top level, and uploads only when a name was chosen.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.services.ISdkConfigService;
import com.xm.ark.base.services.ModuleService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdReportManager {
    public Context context;
    public PendingReportStore cacheStore;
    public static volatile AdReportManager instance;

    public AdReportManager(Context context2) {
        // The application context is kept so the long-lived singleton does not hold on to an
        // Activity passed by a caller.
        this.context = context2.getApplicationContext();
        this.cacheStore = PendingReportStore.getInstance(context2.getApplicationContext());
    }

    /**
     * The volatile field plus the second null check under the lock mean racing callers get one
     * instance; the context passed on any later call is ignored.
     */
    public static AdReportManager getInstance(Context context2) {
        if (instance == null) {
            synchronized (AdReportManager.class) {
                if (instance == null) {
                    instance = new AdReportManager(context2);
                }
            }
        }
        return instance;
    }

    /**
     * str is the numeric id, i is written only when positive, and i2 picks the event name; map is
     * merged at top level, while map2 is nested and gets a city entry added.
     */
    public final void reportAdEvent(String str, String str2, String str3, int i, int i2, SceneAdRequest sceneAdRequest, Map<String, Object> map, Map<String, Object> map2) {
        boolean equals = TextUtils.equals(str2, StringDecoder.decode(""));
        String str4 = "";
        int i3;
        try {
            i3 = Integer.parseInt(str);
        } catch (Exception unused) {
            // Null or non-numeric input such as "abc" is recorded as -1 instead of failing the
            // report.
            i3 = -1;
        }
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2.put(StringDecoder.decode(""), i3);
            jSONObject2.put(StringDecoder.decode(""), str2);
            jSONObject2.put(StringDecoder.decode(""), i2);
            jSONObject2.put(StringDecoder.decode(""), str3);
            // A count of 7 becomes "7"; zero or negative becomes an empty string.
            jSONObject2.put(StringDecoder.decode(""), i > 0 ? String.valueOf(i) : "");
            // The equality flag from the start chooses which decoded value is written here.
            jSONObject2.put(StringDecoder.decode(""), StringDecoder.decode(equals ? "" : ""));
            if (sceneAdRequest != null) {
                jSONObject2.put(StringDecoder.decode(""), sceneAdRequest.getActivityEntrance());
                jSONObject2.put(StringDecoder.decode(""), sceneAdRequest.getActivitySource());
            }
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    // Caller entries are written after the fixed fields, so a same-named key
                    // replaces the fixed value.
                    jSONObject2.put(entry.getKey(), entry.getValue());
                }
            }
            if (map2 == null) {
                // A null map is replaced with a new one, but a caller-supplied map is changed in
                // place by the city entry below.
                map2 = new HashMap<>();
            }
            map2.put(StringDecoder.decode(""), ((ISdkConfigService) ModuleService.getService(ISdkConfigService.class)).getCity());
            jSONObject2.put(StringDecoder.decode(""), new JSONObject(map2));
            int adShowTimes = ((ISdkConfigService) ModuleService.getService(ISdkConfigService.class)).getAdShowTimes(this.context);
            // Counts of zero or less are left out of the record.
            if (adShowTimes > 0) {
                jSONObject2.put(StringDecoder.decode(""), adShowTimes);
            }
            int adClickTimes = ((ISdkConfigService) ModuleService.getService(ISdkConfigService.class)).getAdClickTimes(this.context);
            if (adClickTimes > 0) {
                jSONObject2.put(StringDecoder.decode(""), adClickTimes);
            }
        } catch (JSONException e) {
            // On a JSON error the remaining fields are skipped, yet the partly filled object still
            // goes through event selection and upload.
            e.printStackTrace();
        }
        // Types 0, 1, 3, 4 and 5 each map to a decoded event name; 2 or any other value leaves the
        // name empty.
        if (i2 == 0) {
            str4 = StringDecoder.decode("");
        } else if (i2 != 1) {
            if (i2 == 3) {
                str4 = StringDecoder.decode("");
            } else if (i2 == 4) {
                str4 = StringDecoder.decode("");
            } else if (i2 == 5) {
                str4 = StringDecoder.decode("");
            }
        } else {
            str4 = StringDecoder.decode("");
        }
        // With an empty name, such as type 2, nothing is uploaded.
        if (!TextUtils.isEmpty(str4)) {
            // If an object sits under this key it is removed and its entries copied to the top
            // level, replacing same-named keys.
            JSONObject optJSONObject = jSONObject2.optJSONObject(StringDecoder.decode(""));
            if (optJSONObject != null) {
                jSONObject2.remove(StringDecoder.decode(""));
                try {
                    Iterator<String> keys = optJSONObject.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        jSONObject2.put(next, optJSONObject.opt(next));
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            }
            AppHelper.getStatistics().execUpload(this.context, str4, jSONObject2);
        }
    }
}
