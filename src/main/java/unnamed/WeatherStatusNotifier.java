/*
 * Builds and posts an ongoing weather notification whose content is a custom remote view. The view
 * style depends on whether the saved weather data carries a warning. A lazily created singleton
 * holds the notification manager, the channel settings, the current style and the id of the last
 * posted notification. Each call to showWeatherNotification first checks review mode and a
 * preference switch, then parses the stored weather JSON and picks a style. It then builds the
 * notification with a click intent to the main screen and ensures the channel exists on Android O
 * and later. Finally it cancels the previous notification and posts a new one under a fixed tag.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.RomUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.tools.arouter.IMainService;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.StatusWeather;
import com.xm.ark.support.functions.widget.Logger;

public class WeatherStatusNotifier {
  public static final String notificationTag = StringConstants2.keyE;
  /**
   * The tag must parse as an integer; the id is that number plus 100000, so a tag of 5 would give
   * 100005.
   */
  public static final int notificationId = Integer.parseInt(notificationTag) + 100000;
  /**
   * Volatile so that the double-checked locking in getInstance hands other threads a fully
   * constructed instance.
   */
  public static volatile WeatherStatusNotifier instance;
  /**
   * Kept between calls, so a warning style can stay in place until the refresh interval has
   * passed.
   */
  public WeatherPushNotifier weatherStyle;
  public RemoteViews remoteViews;
  public ResourceKey channelConfig;
  public final NotificationManager notificationManager;
  public Context context;
  //上次通知的id
  public int lastNotificationId = 0;
  /**
   * Every post uses this id, which is then copied into lastNotificationId so the next call cancels
   * it.
   */
  public int notifyId = notificationId;
  /**
   * Two hours in milliseconds (2 * 60 * 60 * 1000 = 7,200,000); set to one minute once debug mode
   * is seen.
   */
  public long refreshInterval = 2 * 60 * 60 * 1000;

  public WeatherStatusNotifier(Context context) {
    super();
    this.context = context;
    this.notificationManager =
        (NotificationManager) context.getSystemService(StringDecoder.decode(""));
    // The channel id, name, importance flags and lockscreen visibility are read from this key when
    // the channel is set up.
    this.channelConfig =
        new ResourceKey(StringDecoder.decode(""), StringDecoder.decode(
            ""));
  }

  /**
   * The first null check skips locking once the instance exists; the second, inside the lock,
   * stops two racing threads from both constructing it.
   */
  public static WeatherStatusNotifier getInstance() {
    if (instance == null) {
      synchronized (WeatherStatusNotifier.class) {
        if (instance == null) {
          WeatherStatusNotifier.instance = new WeatherStatusNotifier(
              ((ActivityHolder2.AppComponent)null)
                  .appHolder
                  .appContext);
        }
      }
    }
    return instance;
  }

  /**
   * 展示通知栏
   */
  public void showWeatherNotification() {
    // Nothing is posted while review mode is active, whether shown by the flag or by the method.
    boolean isValid = ReviewMode.active || ReviewMode.isActive();
    if (isValid) {
      Logger.log(StringDecoder.decode(""), StringDecoder.decode(
          ""));
      return;
    }
    // The switch defaults to true, so the notification shows unless it has been explicitly turned
    // off.
    if (!this.context.getSharedPreferences(SharedPrefsStore.appPrefsFile, Context.MODE_PRIVATE).getBoolean(
        SharedPrefsStore.reservedKey17,
        true
    )) {
      Logger.log(StringDecoder.decode(""), StringDecoder.decode(
          ""));
      return;
    }

    String weatherJson =
        this.context.getSharedPreferences(SharedPrefsStore.appPrefsFile, Context.MODE_PRIVATE).getString(SharedPrefsStore.appStringKeyB, "");
    // Without saved weather JSON there is nothing to render, so nothing is cancelled or posted.
    if (weatherJson == null || TextUtils.isEmpty(weatherJson)) {
      return;
    }
    StatusWeather weather = JSON.parseObject(weatherJson, StatusWeather.class);
    // This is the time elapsed since the warning was last shown; with no stored time the default
    // is now, giving about zero, so the interval is not exceeded.
    long interval = System.currentTimeMillis()
        - PrefsManager.ignoredField.getStore().getLong(PrefsManager.lastWarningTimeKey, System.currentTimeMillis());
    if (DebugConfig.isDebug) {
      this.refreshInterval = 60 * 1000;
    }

    Logger.log(StringDecoder.decode(""), StringDecoder.decode(
        ""));
    Logger.log(StringDecoder.decode(""),
        weather.isHasWeatherWarning() ? StringDecoder.decode("") : StringDecoder.decode(""));
    // With a warning and an enabled style, the style is kept until more than refreshInterval has
    // passed, then replaced by the regular updater. With a warning and no enabled style, the
    // warning style is created and its start time saved. Without a warning, the regular updater is
    // used.
    if (weather.isHasWeatherWarning()) {
      if (this.weatherStyle != null && (this.weatherStyle.isEnabled())) {
        if (interval > refreshInterval) {
          Logger.log(StringDecoder.decode(""), StringDecoder.decode(
              ""));
          this.weatherStyle = new WeatherRemoteViewUpdater();
        }
      } else {
        Logger.log(StringDecoder.decode(""), StringDecoder.decode(
            ""));
        this.weatherStyle = new WarningNotificationRemoteView();
        // Saving the time here starts the interval that the branch above measures.
        PrefsManager.ignoredField.getStore().putLong(PrefsManager.lastWarningTimeKey, System.currentTimeMillis());
      }
    } else {
      Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
      this.weatherStyle = new WeatherRemoteViewUpdater();
    }

    int notifyId = this.notifyId;
    // Sound, vibration and lights are cleared so this silent ongoing notification does not alert
    // on each refresh.
    Notification.Builder mNotifyBuilder = new Notification.Builder(this.context)
        //通知栏显示所用到的图标
        .setSmallIcon(R.drawable.ic_status_bar_weather)
        .setPriority(Notification.PRIORITY_MAX).setWhen(System.currentTimeMillis()).setDefaults(8)
        .setVibrate(new long[]{0}).setSound(null).setVibrate(null).setVibrate(new long[]{0}).setSound(null)
        .setLights(0, 0, 0)
        .setShowWhen(true).setAutoCancel(false)
        .setDefaults(8);


    // The style state is passed as an extra, so the opened screen can tell which view was showing.
    boolean isWH = this.weatherStyle.isEnabled();
    PendingIntent pendingIntent = null;
    // 判断Context是否为null
    if (this.context != null) {
      // The main service is resolved through ARouter and asked for a launch intent; a null intent
      // leaves the notification without a click action.
      IMainService iMainService =
          (IMainService)ARouter.getInstance().build(StringDecoder.decode(""))
              .navigation();
      Context app = ((ActivityHolder2.AppComponent)null).appHolder.getContext();
      Intent pushClickIntent = iMainService.createMainIntent(app);
      if (pushClickIntent != null) {
        // These flags start the activity in a new task and reuse an existing instance at the top
        // rather than stacking another.
        pushClickIntent.setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        pushClickIntent.putExtra(StringDecoder.decode(""), isWH);
        pushClickIntent.putExtra(StringDecoder.decode(""), 1);
        pushClickIntent.putExtra(StringDecoder.decode(""), 83);
        // A fixed request code of 123123 with FLAG_UPDATE_CURRENT makes later calls refresh the
        // extras of the same pending intent.
        pendingIntent =
            ErrorCodeFormatter.pendingActivity(this.context.getApplicationContext(), 123123, pushClickIntent,
                PendingIntent.FLAG_UPDATE_CURRENT, this.context.getApplicationContext(),
                123123,
                pushClickIntent, PendingIntent.FLAG_UPDATE_CURRENT, this.context.getApplicationContext(),
                123123,
                pushClickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
      }
    }

    mNotifyBuilder.setContentIntent(pendingIntent).setOngoing(true);

    mNotifyBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);

    // The chosen style supplies the layout id and then fills the views from the raw weather JSON.
    this.remoteViews = new RemoteViews(this.context.getPackageName(), this.weatherStyle.getStatus());

    this.weatherStyle.updateViews(remoteViews, weatherJson);

    if (this.remoteViews != null) {
      // Android O and later take setCustomContentView; older versions use setContent.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        mNotifyBuilder.setCustomContentView(this.remoteViews);
      } else {
        mNotifyBuilder.setContent(this.remoteViews);
      }
    }

    // Statistics are sent only when RequestBuilderFactory reports enabled for this context, with a
    // separate call for each style state.
    if (RequestBuilderFactory.isEnabled(this.context)) {
      if(this.weatherStyle.isEnabled()) {
        StatisticsReporter2.track(StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(
                ""),
            StringDecoder.decode(""));
      }else{
        StatisticsReporter2.track(StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(
                ""),
            StringDecoder.decode(""));
      }
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        NotificationManager nM = this.notificationManager;
        if (null != nM) {
          ResourceKey notificationChannelData = this.channelConfig;
          String pushChannelId = notificationChannelData.label;
          String pushChannelName = notificationChannelData.extra;
          // 判断channel是否存在
          NotificationChannel mChannel = nM.getNotificationChannel(pushChannelId);
          // A missing channel is created silent, at low importance and with the configured
          // lockscreen visibility.
          if (null == mChannel) {
            mChannel = new NotificationChannel(pushChannelId, pushChannelName,
                notificationChannelData.flags);
            mChannel.setLockscreenVisibility(notificationChannelData.level);
            mChannel.setImportance(NotificationManager.IMPORTANCE_LOW);
            mChannel.setSound(null, null);
            mChannel.setVibrationPattern(new long[]{0});
            this.notificationManager.createNotificationChannel(mChannel);
          } else {
            // For an existing channel a new object with the same id is registered; Android updates
            // only the properties it allows to change on an existing channel.
            NotificationChannel cloneChannel =
                new NotificationChannel(pushChannelId, pushChannelName,
                    notificationChannelData.flags);
            mChannel.setImportance(NotificationManager.IMPORTANCE_LOW);
            mChannel.setLockscreenVisibility(notificationChannelData.level);
            mChannel.setSound(null, null);
            mChannel.setVibrationPattern(new long[]{0});
            this.notificationManager.createNotificationChannel(cloneChannel);
          }
        }
      }

      // On O and later a notification without a channel id is not shown, so the configured id is
      // always attached.
      mNotifyBuilder.setChannelId(this.channelConfig.label);
    }

    Notification notification = mNotifyBuilder.build();
    // On ROMs that RomUtils.isOppo detects, the flags are first overwritten with only the ongoing
    // bit.
    if (RomUtils.isOppo()) {
      notification.flags = android.app.Notification.FLAG_ONGOING_EVENT;
    }

    // Together, no-clear and ongoing stop the notification from being swiped away or removed by
    // clear-all.
    notification.flags |= Notification.FLAG_NO_CLEAR;
    notification.flags |= Notification.FLAG_ONGOING_EVENT;
    // 去除上一个通知，而不是直接更新
    WeatherStatusNotifier.getInstance().notificationManager.cancel(notificationTag, this.lastNotificationId);
    this.lastNotificationId = notifyId;
    // 更新通知ID
    NotificationManager nm = this.notificationManager;
    notifyId = this.lastNotificationId;
    String notificationName = notificationTag;
    int id = notifyId;
    Notification notificatio = mNotifyBuilder.build();
    nm.notify(notificationName, id, notificatio);
    // The posted notification is also reported to the analytics SDK's push tracking helper with
    // the same tag and id.
    PushAutoTrackHelper.onNotify(nm, notificationName,id,notificatio);
  }

}
