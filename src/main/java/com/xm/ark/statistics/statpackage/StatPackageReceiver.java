/*
 * Filters broadcasts by action, takes the package name from the intent's data URI and looks it up
 * in the package list held by the AppCacheManager singleton. A match triggers
 * reportInstalledApps(true), and a list not yet loaded makes the manager refresh and load its
 * cache instead.
 */
package com.xm.ark.statistics.statpackage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.List;

import unnamed.AppCacheManager;
import unnamed.PackageItem;
import unnamed.StringDecoder;

public final class StatPackageReceiver
  extends BroadcastReceiver
{
  @Override
  public void onReceive(Context context, Intent intent)
  {
    // The tracking hook runs before any filtering, so it sees every broadcast, including ones with
    // other actions.
    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
    if ((intent != null) && (intent.getAction() != null) && (StringDecoder.decode("").equals(intent.getAction())))
    {
      LogUtils.logd(AppCacheManager.cacheKey, StringDecoder.decode(""));
      AppCacheManager manager = AppCacheManager.getInstance();
      // Takes the part of the data URI after its scheme; the intent is expected to carry data once
      // its action matched.
      String packageName = intent.getData().getSchemeSpecificPart();
      if (!TextUtils.isEmpty(packageName))
      {
        List<PackageItem> packageItems = manager.items;
        if (packageItems != null)
        {
          boolean found = false;
          for (PackageItem item : packageItems)
          {
            if (TextUtils.equals(packageName, item.packageName))
            {
              StringDecoder.decode("");
              StringDecoder.decode("");
              found = true;
              break;
            }
          }
          if (found)
          {
            manager.reportInstalledApps(true);
          }
          // Returns whether or not a match was found, so loading below runs only while the manager
          // has no list.
          return;
        }
        // no package list yet
        manager.needsRefresh = true;
        manager.loadCache();
      }
    }
  }
}
