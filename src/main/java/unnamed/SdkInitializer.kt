/*
 * Configures and starts an advertising SDK stack and its helper services from four lifecycle hooks
 * inherited from BaseAppInitializer. scheduleStart and scheduleIdleTask apply the same sequence of
 * ComponentHolder settings, differing in where the channel passed to initSdk comes from;
 * scheduleIdleTask also initializes a push service found through ARouter. startTask and
 * initDelayed hand work to a background thread after fixed delays of 7000 ms and 4000 ms.
 * initDelayed builds one SceneAdParams object and then either lets AdSdkCore's own init path run
 * (main process) or performs the full setup inline; both paths read and write the static AdSdkCore
 * fields sdkInited, trackReady, application, sceneAdParams and extraInfo, which decide which steps
 * run.
 */
package unnamed

import android.app.Application
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import cn.shuzilm.core.Main
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.qq.e.R
import com.sdk.engine.AIDParams
import com.sdk.engine.RiskControlEngine
import com.quavafen.template.scenead.BeforeLogoutHint
import com.tt.union.IComponentService
import com.xm.ark.adcore.core.SceneAdParams
import com.xm.ark.base.BaseApplicationProxy
import com.xm.ark.base.net.imageLoader.ImageOptionUtils
import com.xm.ark.base.services.IModuleSceneAdService
import com.xm.ark.base.services.ModuleService
import com.xm.ark.base.utils.log.LogUtils
import com.xm.ark.base.utils.sp.SharePrefenceUtils
import com.xm.ark.base.utils.thread.CommonCachedExecutors
import com.xm.ark.base.utils.thread.ThreadUtils
import com.obraren.tool.router.service.IPushService
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * 广告SDK初始化器
 * 负责数美ID设置、推送SDK初始化、广告SDK初始化
 */
class SdkInitializer : BaseAppInitializer() {

    /**
     * Applies the ComponentHolder settings with the caller's channel; scheduleIdleTask runs the
     * same sequence but takes the channel from ConfigCache.getCachedText instead.
     */
    override fun scheduleStart(application: Application?, channel: String?) {
        val iComponentService: IComponentService? = ComponentHolder.service
        ComponentHolder.setUnlockOldStyle2(false)
        ComponentHolder.initSdk(channel)
        ComponentHolder.setContentId2(StringDecoder.decode(""))
        ComponentHolder.setOaEnabled(true)
        ComponentHolder.setForegroundEnable2(false)
        // The timer-scene switch is read from KeyValueStore and falls back to true when no value
        // is stored.
        ComponentHolder.setTimerSceneEnable2(KeyValueStore.get(StringDecoder.decode(""), true))
    }

    /**
     * Push setup happens only when ConfigCache's flag is off, and even then not during this call:
     * JPushInitTask receives this initializer and the application and runs on a background thread
     * 7 seconds later.
     */
    override fun startTask(application: Application?) {
        if (!ConfigCache.isFlagEnabled()) {
            ThreadHelper.postDelayedOnBackground(JPushInitTask(this, application), 7000L)
        }
    }

    /**
     * Builds the ad parameters once, then branches on isMainProcess; in both branches the method
     * ends by setting LogUtils' debug switch from NetworkGate.enabled, and the non-main branch
     * also schedules a delayed task and possibly ProcessInitializer.
     */
    override fun initDelayed(application: Application?, isMainProcess: Boolean) {
        AnalyticsTracker.trackAdEvent(
            StringDecoder.decode(if (isMainProcess) "" else ""),
            StringDecoder.decode("")
        )
        // The device ID from DeviceIdHelper is passed to AdSdkCore only when NetworkGate.enabled
        // is true; otherwise setOaid is not called in this method.
        if (NetworkGate.enabled) {
            AdSdkCore.setOaid(
                DeviceIdHelper.getDeviceId(application)
            )
        }
        if (NetworkGate.enabled) {
            AdSdkCore.setOaid(DeviceIdHelper.getDeviceId(application))
        }
        // Net mode is 1 when NetworkGate disallows network and 0 otherwise. The app name is read
        // from resources only when both application and its resources are non-null, else null is
        // passed. Debug mode and log-file writing both follow NetworkGate.enabled, the version
        // code is fixed at 101, and privacy mode is fixed at 1.
        val adParams = SceneAdParams.builder()
            .setDebug(NetworkGate.enabled)
            .setNetMode(if (!NetworkGate.isNetworkAllowed()) 1 else 0)
            .setGDTAppId(StringDecoder.decode(""))
            .setCSJAppId(StringDecoder.decode(""))
            .setKuaiShouAppId(StringDecoder.decode(""))
            .setBaiduAppId(StringDecoder.decode(""))
            .setCsjMediationAppId("")
            .setVivoAppId(StringDecoder.decode(""))
            .setPrdId(StringDecoder.decode(""))
            .setChannel(
                ChannelHelper.getChannel(
                    application
                )
            )
            .setAppVersion(StringDecoder.decode(""))
            .setAppVersionCode(101)
            .setAppName(
                if (application != null && application.resources != null) application.resources.getString(
                    R.string.app_name
                ) else null
            )
            .setActivityChannel(ConfigCache.getCachedText())
            .setUserIdentify("")
            .setWxAppId(StringDecoder.decode(""))
            .setTuiAAppKey("")
            .setRewardUnit(StringDecoder.decode(""))
            .setNotificationContent(
                application?.getString(com.solnetor.server.ctsbroach.R.string.rpyg)
            )
            .setRequestHeaderHandler(ApplicationHolder(application))
            .setCanShowNotification(false)
            .setBQGameAppId(StringDecoder.decode(""))
            .setBQGameRequestHost(StringDecoder.decode(""))
            .setBeforeLogoutHint(BeforeLogoutHint::class.java) //添加是否需要初始化OAID
            .setInitOAID(true)
            .setCanWriteLogFile(NetworkGate.enabled)
            .setInMobiAppId(StringDecoder.decode(""))
            .setMobvistaAppId("")
            .setMainActivityClass(CommonSdkConfig.mainActivityClass)
            .setPrivacyMode(1)
            .setExistsLoginModule(false)
            .build()
        // The listener the builder produced is wrapped in a FinishCallback rather than discarded,
        // so the wrapper receives the original listener.
        adParams.privacyPolicyListener =
            FinishCallback(adParams.privacyPolicyListener)
        // Main-process path: stores the params on AdSdkCore and relies on initSdk2 for the rest,
        // instead of the inline setup in the else branch.
        if (isMainProcess) {
            // 主进程初始化
            AdSdkCore.application = application
            // Everything after storing the application is skipped when AdSdkCore.isAllowedProcess
            // returns false.
            if (AdSdkCore.isAllowedProcess()) {
                AdSdkCore.sceneAdParams = adParams
                LogUtils.setDebug(adParams.isDebug)
                BaseApplicationProxy.init(application)
                AppConfigManager.getInstance().loadCachedState()
                // trackReady is set to true before initSdk2 is called; the inline path checks
                // trackReady to decide whether it still has to call initSdk2 itself. If sdkInited
                // is already true, neither happens.
                if (!AdSdkCore.sdkInited) {
                    AdSdkCore.trackReady = true
                    AdSdkCore.initSdk2()
                }
                // OAID init and the startup task manager run only if AdSdkCore also reports the
                // stored application as the main process; OAID init additionally requires
                // isNeedInitOaid.
                if (AdSdkCore.isMainProcess(AdSdkCore.application)) {
                    if (adParams.isNeedInitOaid) {
                        AdSdkCore.initOaid()
                    }
                    StartupTaskManager.Holder.INSTANCE.start()
                }
            }
        } else {
            // The whole inline setup is skipped once sdkInited is true, so a repeat call in the
            // same process only schedules the delayed task and the trailing steps.
            if (!AdSdkCore.sdkInited) {
                // In debug mode a non-empty channel goes through Integer.parseInt; a channel such
                // as "abc" throws NumberFormatException out of this method, while an empty or null
                // channel is not parsed.
                if (adParams.isDebug) {
                    val channel = adParams.channel
                    if (!TextUtils.isEmpty(channel)) {
                        Integer.parseInt(channel)
                    }
                }
                Utils.init(application)
                AdSdkCore.application = application
                LogUtils.setDebug(adParams.isDebug)
                AdSdkCore.sceneAdParams = adParams
                BaseApplicationProxy.init(application)
                // Records the first init time: the stored long is written with the current time
                // only when it is 0 or negative, so later runs keep the first timestamp.
                run {
                    val sSsp = SharePrefenceUtils(
                        application,
                        StringDecoder.decode("")
                    )
                    val initTime =
                        sSsp.getLong(StringDecoder.decode(""))
                    if (initTime <= 0) {
                        sSsp.putLong(StringDecoder.decode(""), System.currentTimeMillis())
                    }
                    SystemClock.currentThreadTimeMillis()
                    val context = AdSdkCore.application
                    val oappkey = adParams.shuMengAppKey
                    // With an empty app key the shumeng listener, if set, receives onResult(false,
                    // null) and a warning is logged; Main is neither initialized nor queried.
                    if (TextUtils.isEmpty(oappkey)) {
                        val shuMengInitListener = adParams.shumengInitListener
                        shuMengInitListener?.onResult(false, null)
                        LogUtils.logw(null, StringDecoder.decode(""))
                    } else {
                        val shumengCacheSSP = SharePrefenceUtils(
                            context,
                            StringDecoder.decode("")
                        )
                        // The cached string is read before Main.init and handed to
                        // CachedStringTask on a cached executor thread, while the query result for
                        // the activity channel arrives later through QueryIdCallback.
                        val cacheJson = shumengCacheSSP.getString(StringDecoder.decode(""))
                        Main.init(context, oappkey)
                        Main.setConfig(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                        Main.setConfig(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                        Main.getQueryID(
                            context,
                            adParams.activityChannel,
                            null,
                            1,
                            QueryIdCallback(context, adParams)
                        )
                        CommonCachedExecutors.runInThread(CachedStringTask(cacheJson, context))
                    }
                }
                if (AdSdkCore.isAllowedProcess()) {
                    // Runs only on API level 28 and above. The two try blocks are independent:
                    // each catches and prints any exception, so a missing class or member in one
                    // does not stop the other or the rest of init. The second block obtains an
                    // instance from a static no-argument method and sets a boolean field on it to
                    // true.
                    fun applyReflectionFlags() {
                        if (Build.VERSION.SDK_INT >= 28) {
                            try {
                                Class.forName(StringDecoder.decode(""))
                                    .getDeclaredConstructor(String::class.java).isAccessible = true
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                val targetClass =
                                    Class.forName(StringDecoder.decode(""))
                                val instanceGetter = targetClass.getDeclaredMethod(StringDecoder.decode(""))
                                instanceGetter.isAccessible = true
                                val instance = instanceGetter.invoke(null)
                                val flagField = targetClass.getDeclaredField(StringDecoder.decode(""))
                                flagField.isAccessible = true
                                flagField.setBoolean(instance, true)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    applyReflectionFlags()
                    AppConfigManager.getInstance().loadCachedState()
                    // initSdk2 is called here only when trackReady is false, meaning the
                    // main-process path has not already requested it; trackReady is cleared again
                    // further down.
                    if (!AdSdkCore.trackReady) {
                        AdSdkCore.initSdk2()
                    }
                    AdConfigManager2.Holder.instance.refreshConfig()
                    // A RiskControlManager is created once and then reused through
                    // AdSdkCore.callback on later calls.
                    if (AdSdkCore.callback == null) {
                        AdSdkCore.callback = RiskControlManager()
                    }
                    val callback = AdSdkCore.callback
                    val context = AdSdkCore.application
                    if (context != null) {
                        // The risk-control engine starts only when enabled in the params; a return
                        // code of 0 counts as success and triggers callback.initSdk, any other
                        // code only logs an error.
                        if (!adParams.isEnableAidRiskManagement) {
                            LogUtils.loge(RiskControlManager.TAG, StringDecoder.decode(""))
                        } else {
                            val oaidParams = OaidParams(callback)
                            val aidParams: AIDParams = AIDParams()
                            aidParams.setIDParams(oaidParams)
                            val i: Int = RiskControlEngine.init(context, aidParams)
                            if (i == 0) {
                                LogUtils.logd(RiskControlManager.TAG, StringDecoder.decode(""))
                                callback.initSdk(adParams)
                            } else {
                                LogUtils.loge(RiskControlManager.TAG, StringDecoder.decode(""))
                            }
                        }
                    }
                    // Each non-empty ad network ID is registered under its own source key; the
                    // Mobvista entry is registered when either its ID or its key is non-empty, and
                    // both are passed.
                    if (!TextUtils.isEmpty(adParams.csjAppId)) {
                        adParams.setAppKeysByAdSource(StringDecoder.decode(""), adParams.csjAppId)
                    }
                    if (!TextUtils.isEmpty(adParams.gdtAppId)) {
                        adParams.setAppKeysByAdSource(StringDecoder.decode(""), adParams.gdtAppId)
                    }
                    if (!TextUtils.isEmpty(adParams.kuaiShouAppId)) {
                        adParams.setAppKeysByAdSource(StringDecoder.decode(""), adParams.kuaiShouAppId)
                    }
                    if (!TextUtils.isEmpty(adParams.mobvistaAppId) || !TextUtils.isEmpty(adParams.mobvistaAppKey)) {
                        adParams.setAppKeysByAdSource(
                            StringDecoder.decode(""),
                            adParams.mobvistaAppId,
                            adParams.mobvistaAppKey
                        )
                    }
                    ImageOptionUtils.initImageLoaderConfig(AdSdkCore.application)
                    AdSourceManager.getInstance(adParams)
                    // sdkInited is set and trackReady cleared only after the ad sources and image
                    // loader are set up, so the extraInfo handling below already sees the SDK as
                    // initialized.
                    AdSdkCore.sdkInited = true
                    AdSdkCore.trackReady = false
                    // Event reporting, the tracking event and StartupInitTask run only when
                    // AdSdkCore reports the main process.
                    if (AdSdkCore.isMainProcess(AdSdkCore.application)) {
                        EventReporter.getInstance(application)
                        ModuleService.getService(IModuleSceneAdService::class.java).trackEvent(
                            StringDecoder.decode(""),
                            null
                        )
                        ThreadUtils.runInGlobalWorkThread(StartupInitTask(application))
                    }
                    // A negative maxAdCacheMinute leaves the cache expiry untouched; otherwise
                    // minutes become milliseconds, for example 30 becomes 1,800,000.
                    if (adParams.maxAdCacheMinute >= 0) {
                        LoaderCache.getInstance()
                        LoaderCache.cacheExpireMillis = TimeUnit.MINUTES.toMillis(adParams.maxAdCacheMinute.toLong())
                    }
                    // The game module loads only in the app's own process or in one whose name
                    // starts with the built prefix. Its initializer class is loaded by name and
                    // cast; any failure logs an error and leaves init skipped.
                    if (!TextUtils.isEmpty(adParams.csjGameAppId)) {
                        StringDecoder.decode("")
                        val pkgName = AdSdkCore.application.packageName
                        val processNamePrefix = AdLogFormatter.appendAndBuild("", AdLogFormatter.startBuilder(pkgName))
                        val processName = AdSdkCore.getProcessName()
                        if (processName.equals(pkgName) || processName.startsWith(processNamePrefix)) {
                            AdLogFormatter.appendAndLog("", StringBuilder(), processName, null)

                            var csjGameInitializer: CsjGameInitializer?
                            try {
                                csjGameInitializer = Class.forName(StringDecoder.decode(""))
                                    .newInstance() as CsjGameInitializer
                            } catch (ignore: java.lang.Exception) {
                                LogUtils.loge(
                                    null,
                                    StringDecoder.decode("")
                                )
                                csjGameInitializer = null
                            }
                            csjGameInitializer?.init(AdSdkCore.application)
                        } else {
                            LogUtils.logw(
                                null,
                                StringDecoder.decode("") + processName
                            )
                        }
                    } else {
                        LogUtils.logw(null, StringDecoder.decode(""))
                    }
                    // Pending extraInfo is applied as the activity channel. Because sdkInited was
                    // set just above, the else branch runs: it updates sceneAdParams, posts
                    // IntEvent(1) on the default EventBus and sends the channel to the reporter.
                    // extraInfo is cleared afterwards in either branch.
                    if (!TextUtils.isEmpty(AdSdkCore.extraInfo)) {
                        val activityChannel = AdSdkCore.extraInfo
                        if (!AdSdkCore.sdkInited) {
                            AdSdkCore.extraInfo = activityChannel
                        } else {
                            AdSdkCore.checkSdkInited()
                            if (!TextUtils.isEmpty(activityChannel)) {
                                val sceneAdParams = AdSdkCore.sceneAdParams
                                if (sceneAdParams != null) {
                                    sceneAdParams.setActivityChannel(activityChannel)
                                }
                                val adChannelReporter = AdChannelReporter.getInstance(AdSdkCore.application)
                                EventBus.getDefault().post(IntEvent(1))
                                // A JSONException while building the body is logged and printed,
                                // and the channel is then not posted.
                                try {
                                    val `object` = JSONObject()
                                    `object`.put(StringDecoder.decode(""), activityChannel)
                                    adChannelReporter.netController.post(
                                        `object`,
                                        VolleyResponseListener(adChannelReporter),
                                        NetworkErrorListener(adChannelReporter)
                                    )
                                } catch (e: JSONException) {
                                    LogUtils.loge(AdChannelReporter.TAG, e)
                                    e.printStackTrace()
                                }
                            }
                        }
                        AdSdkCore.extraInfo = null
                    }
                    val persistentMapCache: PersistentMapCache = PersistentMapCache.InstanceHolder.INSTANCE
                    // Saving the click-statistics cache is scheduled only when the feature is
                    // enabled and the cache has entries; the other two cases only log.
                    if (!AdSdkCore.sceneAdParams.isEnableAdClickStatisticsInstall) {
                        LogUtils.logi(PersistentMapCache.logTag, StringDecoder.decode(""))
                    } else if (persistentMapCache.entries.isEmpty()) {
                        LogUtils.logi(PersistentMapCache.logTag, StringDecoder.decode(""))
                    } else {
                        persistentMapCache.scheduleSave()
                    }
                    // The chained availability check runs only in debug mode.
                    if (AdSdkCore.isDebugMode()) {
                        val checker: ChainedChecker = ChainedChecker()
                        checker.isAvailable(application)
                    }

                }
            }

            // Scheduled whether or not the inline setup ran, and runs 4 seconds later with this
            // initializer and the same adParams.
            ThreadHelper.postDelayedOnBackground(
                AdParamsDelayedTask(
                    this,
                    adParams
                ), 4000L
            )
        }
        // Runs after both branches; since adParams.isDebug was also built from
        // NetworkGate.enabled, this leaves the same debug setting as before.
        LogUtils.setDebug(NetworkGate.enabled)
        // ProcessInitializer.initDelayed runs only in a non-main process and only when
        // ConfigCache's flag is off.
        if (!isMainProcess) {
            if (!ConfigCache.isFlagEnabled()) {
                ProcessInitializer.initDelayed(application)
            }
        }
    }

    /**
     * Repeats the ComponentHolder setup from scheduleStart, but with the channel taken from
     * ConfigCache, then initializes push when the flag is off.
     */
    override fun scheduleIdleTask(application: Application?) {
        val iComponentService: IComponentService? = ComponentHolder.service

        ComponentHolder.setUnlockOldStyle2(false)
        ComponentHolder.initSdk(ConfigCache.getCachedText())
        ComponentHolder.setContentId2(StringDecoder.decode(""))
        ComponentHolder.setOaEnabled(true)
        ComponentHolder.setForegroundEnable2(false)
        ComponentHolder.setTimerSceneEnable2(KeyValueStore.get(StringDecoder.decode(""), true))

        if (!ConfigCache.isFlagEnabled()) {
            // If navigation returns null or an object that is not an IPushService, the as? cast
            // yields null and init is skipped.
            val servicePort = ARouter.getInstance().build(StringDecoder.decode("")).navigation()
            val pushService: IPushService? = servicePort as? IPushService
            pushService?.init(application)
        }
    }

}
