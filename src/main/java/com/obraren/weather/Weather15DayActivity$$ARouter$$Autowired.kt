/*
 * Copies intent extras into a Weather15DayActivity's fields when ARouter injects it. Each read
 * uses the field's current value as the default, so an absent key leaves the field unchanged.
 */
package com.obraren.weather

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `Weather15DayActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as Weather15DayActivity
        // String fields are read only when the extras bundle exists; with no extras, each keeps
        // its value.
        substitute.cityName = if (substitute.intent.getExtras() == null) substitute.cityName else substitute.intent.getExtras().getString(StringDecoder.decode(""), substitute.cityName)
        substitute.cityCode = if (substitute.intent.getExtras() == null) substitute.cityCode else substitute.intent.getExtras().getString(StringDecoder.decode(""), substitute.cityCode)
        // getIntExtra already returns the default when there are no extras, so position needs no
        // null check.
        substitute.position = substitute.intent.getIntExtra(StringDecoder.decode(""), substitute.position)
        substitute.activityId = if (substitute.intent.getExtras() == null) substitute.activityId else substitute.intent.getExtras().getString(StringDecoder.decode(""), substitute.activityId)
        substitute.activityEntrance = if (substitute.intent.getExtras() == null) substitute.activityEntrance else substitute.intent.getExtras().getString(StringDecoder.decode(""), substitute.activityEntrance)
    }
}
