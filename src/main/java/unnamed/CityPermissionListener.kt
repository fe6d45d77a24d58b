package unnamed

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.obraren.weather.citymanager.fragment.CityManagerFragment

class CityPermissionListener( val fragment: CityManagerFragment): LocationAskDialog.LocationAskListener {
    override fun onCancel() {
        ToastUtils.showShort(QqRuntime.decode(""), *emptyArray<Any>())
    }

    override fun onConfirm() {
        PermissionUtils.permission(QqRuntime.decode("")).callback(object : PermissionUtils.SimpleCallback {
            override fun onDenied() {
                EventTracker2.report(QqRuntime.decode(""), QqRuntime.decode(""),
                    QqRuntime.decode(""),
                    QqRuntime.decode(""),
                    QqRuntime.decode("")
                )
                ToastUtils.showShort(QqRuntime.decode(""), *emptyArray<Any>())
            }

            override fun onGranted() {
                EventTracker2.report(QqRuntime.decode(""), QqRuntime.decode(""),
                    QqRuntime.decode(""),
                    QqRuntime.decode(""),
                    QqRuntime.decode("")
                )
                fragment.needsLocation = true
                fragment.checkLocationPermission()
                //获取定位权限
            }


        }).request()
    }

}
