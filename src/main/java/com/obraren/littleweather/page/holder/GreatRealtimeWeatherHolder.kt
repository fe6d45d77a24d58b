/*
 * Drives the realtime weather header: voice playback controls, a radar entry and a horizontal list
 * of early-warning banners. Construction wires three click listeners to this holder, sends a
 * request whose response goes to RealtimeEntranceCallback, and builds an anonymous
 * BannerWarningAdapter that binds one banner per EarlyWarningBean. tryPlayBroadcast checks the
 * music setting and volume, then registers TTS callbacks under sessionTag. It then fetches text
 * under requestKey and speaks it, or speaks a fallback ending in the app name on failure.
 * sessionTag and requestKey start empty and are read at call time, so callers set them before
 * playback.
 */
package com.obraren.littleweather.page.holder

import android.media.AudioManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.solnetor.server.ctsbroach.R
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.template.databinding.GreatWeatherRealtimeHolderLayoutBinding
import com.obraren.tool.network.response.IResponse
import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.weather.dialog.DialogHelper
import com.obraren.weather.model.bean.EarlyWarningBean
import java.util.Objects
import unnamed.AppHelper
import unnamed.BannerWarningClickListener2
import unnamed.DetailClickListener
import unnamed.HideLoadingRunnable
import unnamed.PlayClickListener
import unnamed.ResetPlayStateRunnable
import unnamed.ShowLoadingRunnable
import unnamed.StatsTracker
import unnamed.StopClickListener
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.TtsPlayer
import unnamed.WeatherApi
import unnamed.WeatherApiClient
import unnamed.WeatherResourceMapper
import unnamed.RealtimeEntranceCallback

class GreatRealtimeWeatherHolder(val binding: GreatWeatherRealtimeHolderLayoutBinding,
                                 val fragmentManager: FragmentManager) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Built once in init as an anonymous subclass; this class does not attach it to any
     * RecyclerView.
     */
    val bannerAdapter: BannerWarningAdapter
    /**
     * Passed both to addListener and to speak in tryPlayBroadcast.
     */
    var sessionTag = ""
    /**
     * Key handed to fetchText to get the text to speak.
     */
    var requestKey = ""

    companion object {
        const val initialValue = 0
    }

    init {
        binding.ivVoicePlayBg.setOnClickListener(PlayClickListener(this))
        binding.lottieVoicePlaying.setOnClickListener(StopClickListener(this))
        binding.llWeatherRadar.setOnClickListener(DetailClickListener(this))
        val it = WeatherApi.getInstance()
        val context = binding.ivVoicePlayBg.context
        val responseCallback = RealtimeEntranceCallback(context, this)
        // Throws NullPointerException if WeatherApi returns no instance.
        Objects.requireNonNull(it)
        // Builds the URL, adds one parameter with value 1 and sends it; RealtimeEntranceCallback
        // holds the context and this holder.
        val url = StatsTracker.buildUrl(StringDecoder.decode(""))
        val requestBuilder = AppHelper.createRequest(url)
        requestBuilder.addParam(StringDecoder.decode(""), 1)
        requestBuilder.execute(responseCallback)


        bannerAdapter = object : BannerWarningAdapter() {

            // Overridden as a plain property; it stays null until setData runs.
            override var warnings: ArrayList<EarlyWarningBean>? = null

            // Keeps only the latest created item holder; each call overwrites it.
            var lastViewHolder: DialogHelper.ViewHolder? = null

            override fun onCreateItemViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                val view: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.wblg, parent, false)
                lastViewHolder = DialogHelper.ViewHolder(view)
                return lastViewHolder as DialogHelper.ViewHolder
            }

            // Ids equal positions, e.g. position 2 gives 2L, so an id follows the slot, not the
            // warning.
            override fun resolveItemId(position: Int): Long {
                return position.toLong()
            }

            override fun onBindItem(holder: RecyclerView.ViewHolder, position: Int) {
                // When items is null the row is not rebound, so a recycled view keeps its old
                // content.
                val bean: EarlyWarningBean? = items?.get(position)
                if (bean == null) {
                    return
                }
                val backgroundLayout: ConstraintLayout = holder.itemView.findViewById(R.id.ll_background_warning)
                val warningText: TextView = holder.itemView.findViewById(R.id.tv_weatherWarning)
                val warningIcon: ImageView = holder.itemView.findViewById(R.id.iv_weather_warning)
                // Background and icon both come from the warning code: the background from its
                // trailing code text and the icon from the getWindDirectionText result.
                backgroundLayout.setBackgroundResource(
                    WeatherResourceMapper.getGradientBackgroundRes(
                        WeatherResourceMapper.getTrailingCodeText(
                            bean.code
                        )
                    )
                )
                warningIcon.setImageResource(
                    WeatherResourceMapper.getWarningIconRes(
                        WeatherResourceMapper.getWindDirectionText(bean.code)
                    )
                )
                // Texts longer than three characters are shown as they are; shorter ones get a
                // suffix from StringDecoder.
                if (WeatherResourceMapper.getWindDirectionText(bean.code).length > 3) {
                    warningText.text = WeatherResourceMapper.getWindDirectionText(bean.code)
                } else {
                    warningText.text =
                        WeatherResourceMapper.getWindDirectionText(bean.code) + StringDecoder.decode(
                            ""
                        )
                }

                backgroundLayout.visibility = View.VISIBLE

                // The listener gets this adapter, which exposes the outer holder's
                // fragmentManager, and the bound position.
                backgroundLayout.setOnClickListener (
                        BannerWarningClickListener2(this, position)
                )
            }

            // items is assigned before notifying so rebinding reads the new list; warnings keeps
            // the list only if it is an ArrayList, otherwise it becomes null.
            override fun setData(warnings: List<EarlyWarningBean>) {
                this.items = warnings
                notifyDataSetChanged()
                this.warnings = warnings as? ArrayList<EarlyWarningBean>
            }
        }

    }




    /**
     * 预警信息横条列表
     */
    abstract inner class BannerWarningAdapter : BaseRecycleViewAdapter<EarlyWarningBean>() {
        abstract var warnings: ArrayList<EarlyWarningBean>?

        val fragmentManager: FragmentManager get() = this@GreatRealtimeWeatherHolder.fragmentManager

        abstract fun setData(warnings: List<EarlyWarningBean>)
    }

    /**
     * Returns true only when music is disabled and nothing is started; otherwise it returns false
     * after registering the listener and requesting the text. Volume checks only show toasts and
     * never stop playback.
     */
    fun tryPlayBroadcast(): Boolean {
        if (!TtsPlayer.getInstance().musicEnabled) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return true
        }
        // Throws NullPointerException when the service lookup returns null; the result is then
        // cast to AudioManager.
        val service = itemView.context.getSystemService(StringDecoder.decode("")) ?: throw NullPointerException(
            StringDecoder.decode("")
        )
        val audioManager = service as AudioManager
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            ToastUtils.showShort(StringDecoder.decode(""))
        } else if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) % audioManager.getStreamMaxVolume(
                AudioManager.STREAM_MUSIC
            ) <= 3
        ) {
            ToastUtils.showShort(StringDecoder.decode(""))
        }
        // A listener is added on every call under sessionTag; each callback posts a runnable to
        // the main thread through ThreadHelper instead of touching views directly.
        TtsPlayer.getInstance().addListener(sessionTag, object : TtsPlayer.UtteranceCallback {
            override fun onStart() {
                ThreadHelper.runOnMain(ShowLoadingRunnable(this@GreatRealtimeWeatherHolder))
            }

            override fun onStop() {
                 ThreadHelper.runOnMain(HideLoadingRunnable(this@GreatRealtimeWeatherHolder))
            }

            override fun onDone() {
                // Speaking is stopped before the play state is reset on the main thread.
                TtsPlayer.getInstance().stopSpeaking()
                 ThreadHelper.runOnMain(ResetPlayStateRunnable(this@GreatRealtimeWeatherHolder))
            }
        })
        WeatherApiClient.getInstance().fetchText(requestKey, null, null, object : IResponse<String?> {
            override fun onFailure(code: String, msg: String) {
                // On failure a fallback sentence ending in the app name is spoken, so a press
                // still produces speech.
                TtsPlayer.getInstance().speak(
                    sessionTag,
                    StringDecoder.decode("") + itemView.context.resources.getString(
                        R.string.app_name
                    )
                )
            }

            override fun onSuccess(data: String?) {
                // A null body is passed to speak unchanged.
                val text = data as String?
                TtsPlayer.getInstance().speak(sessionTag, text)
            }
        })
        return false
    }
}
