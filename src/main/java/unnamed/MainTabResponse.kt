/*
 * Handles the main-tab list response with a local cache as fallback. A non-null list is serialized
 * to JSON and stored under CacheKeys.mainTabKey. A null list is replaced by the list parsed from
 * that stored string when it is non-empty. The resulting list goes to the success callback; if
 * there is none, the failure callback gets a decoded message.
 */
package unnamed

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.obraren.tool.network.response.IResponse
import com.obraren.tools.bean.MainTabBean

class MainTabResponse(
    onSuccess: AdCallbackHolder<List<@JvmWildcard MainTabBean>, Unit>,
    onFailure: AdCallbackHolder<String, Unit>
) : IResponse<List<MainTabBean>> {
    val onSuccessCallback = onSuccess
    val onFailureCallback = onFailure
    override fun onSuccess(t: List<MainTabBean>?) {
        var listBeans: List<MainTabBean>? = t as List<MainTabBean>?

        if (listBeans != null) {
            val jsonString = JSON.toJSONString(listBeans)
            val decode = StringDecoder.decode("")
            // The list is cached only when its JSON differs from a decoded constant.
            if (jsonString != decode) {
                val mainTabKey = CacheKeys.mainTabKey
                KeyValueStore.store.encode(mainTabKey, jsonString)
            }
        } else {
            val mainTabKey = CacheKeys.mainTabKey
            var string = KeyValueStore.getString(mainTabKey, "")
            if (!TextUtils.isEmpty(string)) {
                //缓存不为空时从本地解析
                string = KeyValueStore.getString(mainTabKey, "")
                listBeans = JSON.parseArray(string, MainTabBean::class.java)
            }
        }
        // This is still null only when the response was null and the cache was empty.
        if (listBeans != null) {
            onSuccessCallback.invoke(listBeans)
        } else {
            onFailureCallback.invoke(StringDecoder.decode(""))
        }
    }

    /**
     * Network failures go straight to the failure callback without reading the cache.
     */
    override fun onFailure(code: String?, msg: String?) {
        onFailureCallback.invoke(StringDecoder.decode(""))
    }
}
