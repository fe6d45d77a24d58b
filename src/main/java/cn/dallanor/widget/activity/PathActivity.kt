/*
 * Screen with no layout of its own that logs a report event, then asks the WeChat open SDK to
 * launch the release build of a mini program and closes at once. When the required app is not
 * installed, it shows a toast and closes without sending anything. The mini program user name and
 * path come from the two fields, and the app id is read from AppHelper.configHolder when the
 * screen is created.
 */
package cn.dallanor.widget.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppHelper
import unnamed.AdLogFormatter
import unnamed.EventTracker2
import unnamed.NetworkGate
import unnamed.StringDecoder

@Route(path = "/widget/pathActivity")
class PathActivity : AppCompatActivity() {

    /**
     * Both values are decoded once per instance, at construction, and assigned to the launch
     * request.
     */
    val miniProgramUserName = StringDecoder.decode("")
    val miniProgramPath = StringDecoder.decode("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)

        val `object` = JSONObject()
        // The key is built by nesting two AdLogFormatter.format calls on the same object, the
        // inner result feeding the outer; the value is a decoded string.
        `object`.put(
            AdLogFormatter.format("", `object`, AdLogFormatter.format("", `object`, StringDecoder.decode(""), ""), ""),
            StringDecoder.decode("")
        )

        // Only a JSONException from reporting is caught and printed; the launch steps run either
        // way.
        try {
            EventTracker2.report(StringDecoder.decode(""), `object`)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // This toast shows only when NetworkGate.enabled is true and does not stop the flow.
        if (NetworkGate.enabled) {
            ToastUtils.showLong(StringDecoder.decode(""))
        }

        // finish plus return ends onCreate before any SDK object or request is created.
        if (!AppUtils.isAppInstalled(StringDecoder.decode(""))) {
            ToastUtils.showLong(StringDecoder.decode(""))
            finish()
            return
        }
        val appId = AppHelper.configHolder.thirdPartyStatistics
        val api = WXAPIFactory.createWXAPI(Utils.getApp(), appId)
        val request = WXLaunchMiniProgram.Req()
        request.userName = miniProgramUserName
        request.path = miniProgramPath
        request.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        api.sendReq(request)
        // Finishing right after sendReq makes this a pass-through screen that never waits for a
        // reply.
        finish()
    }
}
