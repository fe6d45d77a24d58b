/*
 * Answers a location prompt for the city manager fragment: cancelling shows a toast, and
 * confirming requests a permission through PermissionUtils.
 */
package unnamed

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.obraren.weather.citymanager.fragment.CityManagerFragment

class CityPermissionListener( val fragment: CityManagerFragment): LocationAskDialog.LocationAskListener {
    override fun onCancel() {
        ToastUtils.showShort(StringDecoder.decode(""), *emptyArray<Any>())
    }

    override fun onConfirm() {
        // The callback reports an analytics event on both outcomes before reacting to the result.
        PermissionUtils.permission(StringDecoder.decode("")).callback(object : PermissionUtils.SimpleCallback {
            override fun onDenied() {
                EventTracker2.report(StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                // After a denial the user only sees a toast, and the fragment is left untouched.
                ToastUtils.showShort(StringDecoder.decode(""), *emptyArray<Any>())
            }

            override fun onGranted() {
                EventTracker2.report(StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                // The flag is set before calling the fragment's check, so that call runs with it
                // already true.
                fragment.needsLocation = true
                fragment.checkLocationPermission()
                //获取定位权限
            }


        }).request()
    }

}
