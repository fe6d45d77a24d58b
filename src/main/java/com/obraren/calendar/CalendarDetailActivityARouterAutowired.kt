/*
 * Copies CalendarDetailActivity's routed fields from the activity's launching intent when
 * injection runs. The int fields keep their current values if an extra is missing. The string
 * fields keep theirs if the intent has no extras bundle or lacks the key. selectedDate has no
 * default, so a missing extra sets it to null.
 */
package com.obraren.calendar

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder
import java.util.Date

class `CalendarDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as CalendarDetailActivity
        // The current field value is the default, so the field is unchanged when the extra is
        // absent.
        substitute.position = substitute.intent.getIntExtra(StringDecoder.decode(""), substitute.position)
        substitute.moduleIndex = substitute.intent.getIntExtra(StringDecoder.decode(""), substitute.moduleIndex)
        substitute.offset = substitute.intent.getIntExtra(StringDecoder.decode(""), substitute.offset)
        // Casting to the nullable Date lets a missing extra store null instead of throwing.
        substitute.selectedDate = substitute.intent.getSerializableExtra(StringDecoder.decode("")) as Date?
        substitute.pageId = if (substitute.intent.getExtras() == null) substitute.pageId else substitute.intent.getExtras()!!.getString(StringDecoder.decode(""), substitute.pageId)
        // The extras check avoids calling getString on a null bundle, and the default argument
        // keeps the old value when the key is missing.
        substitute.moduleId = if (substitute.intent.getExtras() == null) substitute.moduleId else substitute.intent.getExtras()!!.getString(StringDecoder.decode(""), substitute.moduleId)
        substitute.activityId = if (substitute.intent.getExtras() == null) substitute.activityId else substitute.intent.getExtras()!!.getString(StringDecoder.decode(""), substitute.activityId)
        substitute.entrance = if (substitute.intent.getExtras() == null) substitute.entrance else substitute.intent.getExtras()!!.getString(StringDecoder.decode(""), substitute.entrance)
    }
}
