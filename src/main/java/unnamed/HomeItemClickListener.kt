/*
 * Handles a tap on a home list item by reading the tapped record's fields, sending an analytics
 * event, storing the fragment's whole record list as JSON in key-value storage, and then
 * navigating through the router with extras for category, source, position and type. Because these
 * steps run in order, the stored list is written before navigation starts. Errors while building
 * or sending the first event are swallowed so they cannot stop the storage and navigation steps.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavafen.wallpaper.realpage.home.LazyHomeSecInnerFrg
import com.quavafen.wallpaper.realpage.home.adapter.LazyHomeListAdapter
import com.quavafen.wallpaper.utils.MMVK
import org.json.JSONObject

class HomeItemClickListener(val fragment: LazyHomeSecInnerFrg) : LazyHomeListAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
        val current = StringDecoder.decode("")
        val pageName = StringDecoder.decode("")
        // position must index into fragment.records; an out-of-range value throws here, before any
        // tracking.
        val getmType = fragment.records[position].getType()
        val getmCategoryName = fragment.records[position].getCategoryName()
        val id = fragment.records[position].getId()
        val title = fragment.records[position].getTitle()
        try {
            val sensorsAPI = JSONObject()
            sensorsAPI.put(StringDecoder.decode(""), current)
            sensorsAPI.put(StringDecoder.decode(""), pageName)
            sensorsAPI.put(StringDecoder.decode(""), getmType)
            sensorsAPI.put(StringDecoder.decode(""), getmCategoryName)
            sensorsAPI.put(StringDecoder.decode(""), id)
            sensorsAPI.put(StringDecoder.decode(""), title)
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), sensorsAPI)
        } catch (e: Exception) {
            // tracking failures are ignored
        }
        // This second event is sent outside the try block, so its failures are not caught here.
        AppHelper.trackEvent(StringDecoder.decode(""))
        val records = fragment.records
        // Storage is skipped when the list is null, and also when getMmkv returns null.
        if (records != null) {
            MMVK.getMmkv()?.encode(LogTags2.logTagMain, JSON.toJSONString(records))
        }
        // The last extra depends on the fragment type: 21 when getType() is 1, otherwise 22.
        ARouter.getInstance().build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), fragment.categoryId.toString())
                .withInt(StringDecoder.decode(""), fragment.sourceInfo().sourceId)
                .withInt(StringDecoder.decode(""), position)
                .withInt(StringDecoder.decode(""), 1)
                .withInt(StringDecoder.decode(""), fragment.getType())
                .withInt(StringDecoder.decode(""), 1)
                .withInt(StringDecoder.decode(""), 1)
                .withInt(StringDecoder.decode(""), if (fragment.getType() == 1) 21 else 22)
                .navigation()

    }
}
