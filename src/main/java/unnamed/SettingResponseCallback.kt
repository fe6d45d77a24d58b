/*
 * Handles the settings screen's update response. Both outcomes hide the loading dialog. On
 * success, the toast message depends on the UpdateInfo flag, and on failure the given message is
 * shown.
 */
package unnamed

import com.xm.ark.base.utils.toast.ToastUtils
import com.obraren.tool.network.response.IResponse
import com.obraren.weather.R
import com.obraren.weather.setting.SettingFragment

class SettingResponseCallback(val fragment: SettingFragment) : IResponse<Any?> {

    override fun onSuccess(data: Any?) {
        // data must be null or an UpdateInfo. Any other type throws ClassCastException before the
        // dialog is hidden.
        val updateInfo = data as UpdateInfo?

        fragment.hideLoadingDialog()

        // A null result hides the dialog but shows no toast.
        if (updateInfo != null) {
            // When flag is true, the app name string is prefixed to the decoded text.
            if (updateInfo.flag) {
                ToastUtils.showSingleToast(
                        fragment.activity,
                        fragment.resources.getString(R.string.app_name) + StringDecoder.decode("")
                )
            } else {
                ToastUtils.showSingleToast(
                        fragment.activity,
                        StringDecoder.decode("")
                )
            }
        }
    }

    override fun onFailure(code: String, msg: String) {
        // The failure message passed in is shown unchanged.
        ToastUtils.showSingleToast(fragment.activity, msg)
        fragment.hideLoadingDialog()
    }
}
