/*
 * Holds login state: success and failure listener lists, a cached login result, status flags, and
 * timestamps restored from MMKV at construction. saveLoginTime updates the login time in memory
 * and in storage, and ignores 0.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.tencent.mmkv.MMKV;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.utils.MMKVUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WxLoginManager {
    public final UserBindController bindController;

    /**
     * 登录成功回调
     */
    public final List<Response.Listener<WxUserLoginResult>> loginSuccessListeners;

    /**
     * 登录失败回调
     */
    public final List<Response.ErrorListener> loginErrorListeners;

    /** 上一次登录的时间 */
    public long lastLoginTime;
    public long lastRefreshTime;

    /**
     * 缓存的登录结果
     */
    public WxUserLoginResult loginResult;

    public boolean loggedIn;

    public boolean hasPendingLogin;

    /** 账号已绑定微信、支付宝 */
    public boolean wxBound;
    public boolean aliBound;

    /** 用户创建时间与二次归因时间 */
    public long userCreateTime;
    public long secondAttributionTime;

    public static final String PREFS_ID = StringDecoder.decode("");
    public static final String KEY_LAST_LOGIN_TIME = StringDecoder.decode("");
    public static final String KEY_LOGIN_CACHE = StringDecoder.decode("");
    public static final String KEY_SECOND_ATTRIBUTION_TIME = StringDecoder.decode("");
    public static final String TAG = StringDecoder.decode("");

    public WxLoginManager(Context context) {
        bindController = new UserBindController(context);
        // Copy-on-write lists let listeners be added or removed while another thread goes through
        // the list to notify them.
        loginSuccessListeners = new CopyOnWriteArrayList<>();
        loginErrorListeners = new CopyOnWriteArrayList<>();
        MMKV wxPref = MMKVUtils.mmkvWithID(StringDecoder.decode(""));
        // The login and refresh times come from the store and keys given inline here, but
        // saveLoginTime writes through PREFS_ID and KEY_LAST_LOGIN_TIME, so a change on one side
        // must be matched on the other.
        lastLoginTime = wxPref.decodeLong(StringDecoder.decode(""));
        lastRefreshTime = wxPref.decodeLong(StringDecoder.decode(""));
        // MMKV's decodeLong returns 0 for an absent key, so 0 here means no time was recorded.
        secondAttributionTime = MMKVUtils.mmkvWithID(PREFS_ID).decodeLong(KEY_SECOND_ATTRIBUTION_TIME);
    }

    public final void saveLoginTime(long timestamp) {
        // A zero timestamp means no time, like the absent-key 0 from decodeLong, so it changes
        // neither the field nor storage.
        if (timestamp == 0) {
            return;
        }
        lastLoginTime = timestamp;
        MMKVUtils.mmkvWithID(PREFS_ID).encode(KEY_LAST_LOGIN_TIME, lastLoginTime);
    }
}
