/*
 * Shows life-index entries as rows with an icon, a value and a title. getItemCount returns
 * displayCount rather than the list size, so callers choose how many entries appear. displayCount
 * must not exceed lifeIndices.size, or binding throws IndexOutOfBoundsException. Each row's click
 * is handled by a LifeIndexClickListener that receives the adapter, the position and the holder.
 */
package com.obraren.littleweather.page.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solnetor.server.ctsbroach.R
import com.bumptech.glide.Glide
import com.obraren.weather.model.bean.LifeIndicesBean
import unnamed.ActivityHolder2
import unnamed.LifeIndexClickListener

class GreatWeatherLivingAdapter(
    val mActivityEntrance: String,
    val mActivityId: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var lifeIndices: List<LifeIndicesBean> = ArrayList()
    var displayCount:Int = 0
    /**
     * Holds a chosen entry; nothing in this adapter reads or writes it.
     */
    var selectedIndex: LifeIndicesBean? = null

    override fun getItemCount(): Int = displayCount

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        holder as WeatherLivingItemHolder
        val bean = lifeIndices[position]
        // An entry with lifeType -1 loads its icon from bean.url with Glide, using the context of
        // the view returned by ActivityHolder2.get(). Other types use bundled drawables.
        if(bean.lifeType == -1){
            Glide.with(ActivityHolder2.get().view.context).load(bean.url).into(holder.iconView!!)
        }else{
            // Types 1 to 5 each map to their own drawable; any other value, such as 0 or 9, gets
            // the fallback drawable.
            holder.iconView!!.setImageResource(when(bean.lifeType){
                //生活指数
                1 -> R.drawable.ii2n
                2 -> R.drawable.iixx
                3 -> R.drawable.ii70
                4 -> R.drawable.ii_t
                5 -> R.drawable.iigt
                else -> R.drawable.jcjd3i
            })
        }
        // These non-null asserts hold because WeatherLivingItemHolder's init throws if any of the
        // three views is missing.
        holder.infoView!!.text = bean.value
        holder.titleView!!.text = bean.index
        holder.itemView.setOnClickListener(LifeIndexClickListener(this,position,holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.wbm4, parent, false)
        return WeatherLivingItemHolder(view)
    }
}
