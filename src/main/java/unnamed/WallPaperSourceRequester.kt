/*
 * Sends a paged wallpaper request and passes the parsed result to the caller's response. The
 * endpoint is one of two paths, chosen by a cached flag. Parameters are added in a fixed order.
 * The reply is decrypted with a public key, parsed into WallPaperSourceBean, logged, and then
 * forwarded.
 */
package unnamed

import com.xm.ark.support.functions.widget.Logger as Logger3

import com.alibaba.fastjson.JSON
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.xm.ark.encode.EncodeUtils
import com.obraren.tool.network.response.IResponse

class WallPaperSourceRequester {

    class WallPaperSourceCallback(
        val response: IResponse<WallPaperSourceBean>
    ) : IResponse<Any> {

        override fun onSuccess(t: Any?) {
            // The raw reply is turned into text before decryption, so a null reply arrives as the
            // text "null".
            val jsonParam = EncodeUtils.decryptByPublic(t.toString())
            val result = JSON.parseObject(jsonParam, WallPaperSourceBean::class.java)

            Logger3.log(
                StringDecoder.decode(""),
                StringDecoder.decode("") + JSON.toJSONString(result)
            )

            // A null parse result is not forwarded, and onFailure is empty. In both cases the
            // caller's response is never called.
            if (result != null) {
                response.onSuccess(result)
            }
        }

        override fun onFailure(code: String?, msg: String?) {
        }
    }

    fun requestWallPapers(
        isFresh: Boolean,
        source: String,
        pageIndex: Int,
        pageSize: Int,
        categoryId: Int,
        sortType: Int,
        response: IResponse<WallPaperSourceBean>
    ) {
        // The first path is used only when the flag is neither valid nor enabled. If either
        // condition holds, the second path is used.
        val path = if (!ConfigCache.flagValid && !ConfigCache.isFlagEnabled()) {
            StringDecoder.decode("")
        } else {
            StringDecoder.decode("")
        }

        val httpRequest = AppHelper.createRequest(
            StatsTracker.buildUrl(path)
        )

        httpRequest.addParam(StringDecoder.decode(""), isFresh)
        httpRequest.addParam(StringDecoder.decode(""), source)

        // The key goes through three addIntParam calls in turn, for page index, sort type and page
        // size. The value returned by the last call names the category parameter.
        var key = StringDecoder.decode("")
        key = AdLogFormatter.addIntParam(pageIndex, httpRequest, key, "")
        key = AdLogFormatter.addIntParam(sortType, httpRequest, key, "")
        key = AdLogFormatter.addIntParam(pageSize, httpRequest, key, "")
        
        httpRequest.addParam(key, categoryId)
        httpRequest.execute(WallPaperSourceCallback(response))
    }
}
