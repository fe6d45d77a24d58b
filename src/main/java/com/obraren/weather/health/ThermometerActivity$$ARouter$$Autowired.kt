/*
 * Copies two string extras from a ThermometerActivity's launch intent into its districtName and
 * cityCode fields. When the intent has no extras bundle, or lacks a key, the field keeps its
 * current value, because that value is also the default passed to getString.
 */
package com.obraren.weather.health

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import unnamed.StringDecoder

class `ThermometerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws ClassCastException if inject receives anything other than a
        // ThermometerActivity.
        val substitute = `object` as ThermometerActivity
        substitute.districtName =
            if (substitute.intent.extras == null) substitute.districtName else substitute.intent.extras!!.getString(
                StringDecoder.decode(""), substitute.districtName)
        substitute.cityCode =
            if (substitute.intent.extras == null) substitute.cityCode else substitute.intent.extras!!.getString(
                StringDecoder.decode(""), substitute.cityCode)
    }
}
