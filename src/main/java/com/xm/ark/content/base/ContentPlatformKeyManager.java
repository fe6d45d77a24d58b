/*
 * Keeps per-platform credential records (app id, app key, partner, secure key) in a map that is
 * read from MMKV storage as JSON when the instance is constructed, and written back whenever
 * update replaces it. Each lookup uses the platform string joined directly to the type string as
 * its map key. Each getter falls back to the caller's default when the map, the record or the
 * requested field is missing or empty. getInstance lazily creates one shared instance so that
 * callers see the same map.
 */
package com.xm.ark.content.base;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.content.base.model.ContentPlatform;
import com.xm.ark.content.base.model.ContentPlatformKey;
import com.xm.ark.content.base.model.ContentPlatformType;

import java.util.Map;

import unnamed.StringDecoder;

public final class ContentPlatformKeyManager {


    /**
     * Declared volatile so that double-checked locking in getInstance never hands out a reference
     * before construction has finished.
     */
    public static volatile ContentPlatformKeyManager instance;

    public static ContentPlatformKeyManager getInstance() {
        if (instance == null) {
            synchronized (ContentPlatformKeyManager.class) {
                // Second null test inside the lock: two threads that both passed the outer test
                // would otherwise each construct an instance and load storage twice.
                if (instance == null) {
                    instance = new ContentPlatformKeyManager();
                }
            }
        }
        return instance;
    }


    public final MMKV mmkv;
    /**
     * Keys are platform + type with no separator, e.g. platform "a" and type "b" are looked up as
     * "ab". Every getter treats a null map as having no records.
     */
    public Map<String, ContentPlatformKey> platformKeys;

    public ContentPlatformKeyManager() {
        mmkv = MMKVUtils.mmkvWithID(StringDecoder.decode(""));
        final String platformKeyStr = mmkv.getString(StringDecoder.decode(""), StringDecoder.decode(""));
        // The anonymous TypeToken subclass carries the full generic Map<String,
        // ContentPlatformKey> type, so fastjson builds ContentPlatformKey values rather than
        // generic JSON objects.
        platformKeys = JSON.parseObject(platformKeyStr, new TypeToken<Map<String, ContentPlatformKey>>() {
        }.getType());
    }

    public String getAppId(@ContentPlatform String platform, @ContentPlatformType String type, String defaultValue) {
        ContentPlatformKey platformKey = platformKeys == null ? null : platformKeys.get(platform + type);
        // An empty appId counts as missing, so defaultValue is returned for "" as well as for
        // null. The other three getters apply the same rule to their own field.
        return platformKey != null && !TextUtils.isEmpty(platformKey.appId) ? platformKey.appId : defaultValue;
    }

    public String getAppKey(@ContentPlatform String platform, @ContentPlatformType String type, String defaultValue) {
        ContentPlatformKey platformKey = platformKeys == null ? null : platformKeys.get(platform + type);
        return platformKey != null && !TextUtils.isEmpty(platformKey.appKey) ? platformKey.appKey : defaultValue;
    }

    public String getAppPartner(@ContentPlatform String platform, @ContentPlatformType String type, String defaultValue) {
        ContentPlatformKey platformKey = platformKeys == null ? null : platformKeys.get(platform + type);
        return platformKey != null && !TextUtils.isEmpty(platformKey.appPartner) ? platformKey.appPartner : defaultValue;
    }

    public String getAppSecureKey(@ContentPlatform String platform, @ContentPlatformType String type, String defaultValue) {
        ContentPlatformKey platformKey = platformKeys == null ? null : platformKeys.get(platform + type);
        return platformKey != null && !TextUtils.isEmpty(platformKey.appSecureKey) ? platformKey.appSecureKey : defaultValue;
    }

    public void update(Map<String, ContentPlatformKey> platformKeys) {
        // The in-memory map is replaced first and then serialized under the same storage key the
        // constructor reads, so a new instance created later starts from this map.
        this.platformKeys = platformKeys;
        mmkv.putString(StringDecoder.decode(""), JSON.toJSONString(platformKeys));
    }


}
