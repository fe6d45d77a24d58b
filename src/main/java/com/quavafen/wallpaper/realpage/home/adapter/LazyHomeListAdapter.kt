/*
 * Shows wallpaper records in a RecyclerView, using one item layout for every row and one of two
 * holder classes chosen by each record's isAdType flag. Wallpaper rows load sourceUrlSmall with
 * Glide into a center-cropped, round-cornered image under a shadow overlay, and attach a click
 * listener for their position. Rows flagged as ads show only the loading view plus the overlay.
 * When a wallpaper row is recycled, its image request and ad views are released.
 */
package com.quavafen.wallpaper.realpage.home.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.xm.ark.adcore.ad.view.RoundImageView
import unnamed.LazyHomeItemClickListener
import com.xm.ark.support.functions.widget.Logger
import unnamed.StringDecoder

/**
 * The constructor calls requireContext on the fragment, so the adapter must be built while the
 * fragment is attached or construction throws. records holds the same list object that was passed
 * in, so a caller that changes that list must notify the adapter itself.
 */
class LazyHomeListAdapter(val fragment: Fragment,activity:Activity,list:ArrayList<WallPaperSourceBean.RecordsBean>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The two view-type codes only need to differ from each other. onCreateViewHolder compares
     * against viewTypeAd, so any other value gets a wallpaper holder.
     */
    val viewTypeAd = 1
    val viewTypeWallPaper = 2
    var context: Context
    var records: ArrayList<WallPaperSourceBean.RecordsBean> = ArrayList()
    init {
        context = fragment.requireContext()
        records = list
    }

    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    var onItemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return records.size
    }

    /**
     * For example, records [ad, wallpaper] give view types 1 then 2, so position 0 binds through
     * LazyPaperViewHolder and position 1 through WallPaperViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (records[position].isAdType) {
            viewTypeAd
        }else{
            viewTypeWallPaper
        }
    }

    /**
     * Clearing the drawable and the Glide request keeps a reused holder from showing the previous
     * row's picture or taking a late load meant for that row. Removing the ad container's children
     * keeps views from one row out of the next; only wallpaper holders are cleaned this way.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is WallPaperViewHolder){
            holder.image?.let {
                it.setImageDrawable(null)
                Glide.with(context).clear(it)
            }
            holder.adContainer.removeAllViews()
        }
        super.onViewRecycled(holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows flagged as ads hide the real image, the icon and the overlay and show the loading
        // view, yet the shadow drawable is still loaded into the hidden overlay.
        if (holder is LazyPaperViewHolder){
            if (records[position].type==2 )holder.smallIcon?.visibility=View.GONE
            holder.smallIcon?.visibility=View.GONE
            holder.maskTop?.visibility=View.GONE
            holder.image?.visibility=View.GONE
            holder.loadingImg?.visibility=View.VISIBLE
            holder.maskTop?.let {
                Glide.with(fragment)
                    .load(R.drawable.bg_item_shadow)
                    .apply(RequestOptions().transform(CenterCrop(),RoundedCorners(40)))
                    .into((it))
            }
        }

        if (holder is WallPaperViewHolder ){
            // adLayout is hidden on every bind. smallIcon is only ever set to GONE here and never
            // back to VISIBLE.
            holder.adLayout.visibility = View.GONE
            if (records[position].type==2 )holder.smallIcon?.visibility=View.GONE
            holder.image?.let {
                Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + records[position].sourceUrlSmall)
                // The transforms apply in order: the image is center-cropped to the view first,
                // then its corners are rounded with a radius of 40 pixels. The placeholder and a
                // failed load both show the same loading drawable.
                Glide.with(fragment)
                    .load(records[position].sourceUrlSmall)
                    .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(40)))
                    .placeholder(R.drawable.icon_lazy_home_loading)
                    .error(R.drawable.icon_lazy_home_loading)
                    .into((it))

                // position is captured at bind time, so the listener keeps the index the row had
                // when it was bound.
                it.setOnClickListener(LazyHomeItemClickListener(this, position))


            }
            holder.maskTop?.let {
                Glide.with(fragment)
                    .load(R.drawable.bg_item_shadow)
                    .apply(RequestOptions().transform(CenterCrop(),RoundedCorners(40)))
                    .into((it))
            }
        }
    }

    /**
     * Both view types inflate the same layout; only the holder class that wraps it differs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.adapter_lazy_home_list_item, parent, false)
        return if (viewType==viewTypeAd){
            LazyPaperViewHolder(view)
        }else{
            WallPaperViewHolder(view)
        }
    }

    /**
     * The views are looked up once per holder. adContainer and adLayout are non-null properties,
     * so the layout must contain both ids or construction throws.
     */
    class WallPaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image: ImageView? = null
        var smallIcon: ImageView? = null
        var maskTop: ImageView? = null
        var loadingImg: RoundImageView? = null
        var adContainer: FrameLayout
        var adLayout: RelativeLayout
        init {
            image = itemView.findViewById(R.id.iv_item_img)
            smallIcon = itemView.findViewById(R.id.iv_small_icon)
            maskTop = itemView.findViewById(R.id.view_mask_top)
            loadingImg = itemView.findViewById(R.id.loadingImg)
            adContainer =itemView.findViewById(R.id.fl_ad_container)
            adLayout =itemView.findViewById(R.id.ll_ad_container)
        }
    }


    /**
     * Makes the same lookups as WallPaperViewHolder. As a separate class it lets the bind code
     * tell ad rows apart by holder type.
     */
    class LazyPaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image: ImageView? = null
        var smallIcon: ImageView? = null
        var maskTop: ImageView? = null
        var loadingImg: RoundImageView? = null
        var adContainer: FrameLayout
        var adLayout: RelativeLayout
        init {
            image = itemView.findViewById(R.id.iv_item_img)
            smallIcon = itemView.findViewById(R.id.iv_small_icon)
            maskTop = itemView.findViewById(R.id.view_mask_top)
            loadingImg = itemView.findViewById(R.id.loadingImg)
            adContainer =itemView.findViewById(R.id.fl_ad_container)
            adLayout =itemView.findViewById(R.id.ll_ad_container)
        }

    }
}
