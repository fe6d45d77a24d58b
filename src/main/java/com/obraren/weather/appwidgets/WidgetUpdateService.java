/*
 * Keeps app data fresh in the background: a started service whose shared updateTask loads weather
 * for the cached location, or asks the city repository for cities when no location is cached. The
 * task is posted to a background thread at creation, when one of the receiver's listed actions
 * arrives, and when a start intent carries updateAction. On Android O and later, each start
 * command first enters the foreground with a silent notification built from a custom layout, then
 * leaves it again. The receiver is built and registered in onCreate and unregistered and cleared
 * in onDestroy.
 */
package com.obraren.weather.appwidgets;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.location.LocationModel;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.CityInfoBean;
import com.obraren.weather.viewmodel.AppViewModel;

import unnamed.ThreadHelper;
import unnamed.CityRepository;
import unnamed.WeatherApi;
import unnamed.StringDecoder;
import unnamed.ActivityHolder2;
import com.xm.ark.support.functions.widget.Logger;
import unnamed.CityLookupListener;
import unnamed.NotificationContextWrapper;
import unnamed.CityWeatherResponse2;
import unnamed.SharedPrefsStore;

public class WidgetUpdateService extends Service {
    /**
     * Tag for the log calls made in onCreate and onStartCommand.
     */
    public static final String logTag = StringDecoder.decode("");

    /**
     * 刷新widget的action
     */
    public static final String updateAction = StringDecoder.decode("");

    /**
     * Null until registerReceiver builds it; onDestroy unregisters it and resets it to null, so a
     * later onCreate builds a fresh instance.
     */
    public BroadcastReceiver receiver;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service only runs through startService-style
        // calls.
        return null;
    }

    /**
     * Builds the receiver only once per instance, then registers it for the four actions added to
     * the filter below.
     */
    private void registerReceiver() {
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Reports the broadcast to the analytics SDK before the action is handled.
                    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                    // These four actions are only logged; only the separate action in the next
                    // branch triggers a weather refresh.
                    if (intent.getAction().equals(StringDecoder.decode("")) ||
                            intent.getAction().equals(StringDecoder.decode("")) ||
                            intent.getAction().equals(StringDecoder.decode("")) ||
                            intent.getAction().equals(StringDecoder.decode(""))) {
                        Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    } else if (intent.getAction().equals(StringDecoder.decode(""))) {
                        // Posting to a background thread keeps the location lookup and network
                        // request off the main thread that delivers broadcasts.
                        ThreadHelper.postToBackground(updateTask);
                    }
                }
            };
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(""));
        filter.addAction(StringDecoder.decode(""));
        filter.addAction(StringDecoder.decode(""));
        filter.addAction(StringDecoder.decode(""));
        // Resolves to Context.registerReceiver, not this private method, because the argument list
        // differs.
        registerReceiver(receiver, filter);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.log(logTag, StringDecoder.decode(""));
        // The receiver is registered before the first update is posted, so broadcasts that arrive
        // while that update runs are also handled.
        registerReceiver();
        ThreadHelper.postToBackground(updateTask);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        Logger.log(logTag, StringDecoder.decode(""));
        // Below Android O no notification is built and the method goes straight to stopForeground.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            RemoteViews mRemoteViews = new RemoteViews(getPackageName(), R.layout.fade_notification_view);
            NotificationManager notificationManager = (NotificationManager) getSystemService(StringDecoder.decode(""));
            // Low-importance channel named after the app; the wrapper below creates its own
            // high-importance channel as well.
            NotificationChannel mNotificationChannel = new NotificationChannel(StringDecoder.decode(""), getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(mNotificationChannel);
            int icon = R.mipmap.outside_app_icon;
            NotificationContextWrapper notificationWrapper = new NotificationContextWrapper(this);
            Notification notification;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // silent high-importance channel, created once per wrapper
                if (notificationWrapper.channel == null) {
                    notificationWrapper.channel = new NotificationChannel(notificationWrapper.channelId,
                            notificationWrapper.channelName, NotificationManager.IMPORTANCE_HIGH);
                    notificationWrapper.channel.enableVibration(false);
                    notificationWrapper.channel.enableLights(false);
                    notificationWrapper.channel.enableVibration(false);
                    notificationWrapper.channel.setVibrationPattern(new long[]{0L});
                    notificationWrapper.channel.setSound(null, null);
                    // The wrapper's manager is fetched lazily and then reused for creating the
                    // channel.
                    if (notificationWrapper.notificationManager == null) {
                        notificationWrapper.notificationManager =
                                (NotificationManager) notificationWrapper.getSystemService(StringDecoder.decode(""));
                    }
                    notificationWrapper.notificationManager.createNotificationChannel(notificationWrapper.channel);
                }
                Context context = notificationWrapper.context;
                Intent broadcastIntent = new Intent();
                broadcastIntent.setAction("");
                PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching pending intent,
                // replacing its extras, so taps send this broadcast; the analytics hooks on each
                // side receive the same arguments.
                PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(broadcast, context, 0, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                // Built with the wrapper's channel id, so the notification uses the silent
                // high-importance channel and shows the custom layout instead of title and text.
                notification = new Notification.Builder(notificationWrapper.context, notificationWrapper.channelId)
                        .setContentTitle("").setContentText("")
                        .setSmallIcon(icon).setAutoCancel(true).setCustomContentView(mRemoteViews)
                        .setContentIntent(broadcast).build();
            } else {
                Context context = notificationWrapper.context;
                Intent broadcastIntent = new Intent();
                broadcastIntent.setAction("");
                PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(broadcast, context, 0, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                // Same notification through NotificationCompat, adding an explicit zero vibration
                // pattern.
                notification = new NotificationCompat.Builder(notificationWrapper.context, notificationWrapper.channelId)
                        .setContentTitle("").setContentText("")
                        .setSmallIcon(icon).setAutoCancel(true).setVibrate(new long[]{0L})
                        .setCustomContentView(mRemoteViews).setContentIntent(broadcast).build();
            }
            // Entering the foreground with a fixed notification id means repeated start commands
            // replace the same notification.
            startForeground(11259186, notification);
        }
        // Leaves the foreground state and removes the notification.
        stopForeground(true);
        // The intent can be null when the system restarts the service, because the default return
        // value below is START_STICKY on current SDKs.
        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals(updateAction)) {
                ThreadHelper.postToBackground(updateTask);
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }
    /**
     * One Runnable shared by onCreate, the receiver and onStartCommand, so every trigger performs
     * the same refresh.
     */
    public Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            // 更新全局天气
            AppViewModel appViewModel = new AppViewModel(WidgetUpdateService.this.getApplication());
            Logger.log(AppViewModel.TAG, StringDecoder.decode(""));
            ActivityHolder2 holder = ActivityHolder2.LazyHolder.INSTANCE;
            // Location cached in shared preferences; null means no location has been stored yet.
            LocationModel localCache = SharedPrefsStore.getLocation(holder.getContext());
            if (localCache != null) {
                String locationName ;
                // The display name falls back in order: POI name, then street, then district. For
                // example, an empty POI name with street "X" gives "X".
                if (!TextUtils.isEmpty(localCache.getPoiName())) {
                    locationName = localCache.getPoiName();
                } else if (!TextUtils.isEmpty(localCache.getStreet())) {
                    locationName = localCache.getStreet();
                }else {
                    locationName = localCache.getDistrict();
                }
                CityInfoBean bean = new CityInfoBean();
                bean.setNamecn(locationName);
                bean.setCitycode(localCache.getAdCode());
                bean.setLat(localCache.getLatitude());
                bean.setLng(localCache.getLongitude());
                appViewModel.loadWeather(bean);
                // After the view model load starts, a status request is sent for the same city
                // code, and its callback receives both the view model and the bean.
                WeatherApi.getInstance().getStatusWeather(bean.getCitycode(), new CityWeatherResponse2(appViewModel, bean));
            } else {
                // Without a cached location the saved cities are queried instead, and the listener
                // passes the result to the view model.
                CityRepository instance = CityRepository.getInstance(holder.getContext());
                CityLookupListener listener = new CityLookupListener(appViewModel);
                instance.queryCities(listener);
            }
        }
    };
}
