package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.android.volley.Response;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.statistics.statpackage.StatPackageReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppCacheManager {
    public static volatile AppCacheManager instance = null;
    public final ModuleSceneNetController api;
    public final MmkvStore prefs;
    public boolean isNewDay;
    public boolean needsRefresh;
    public List<PackageItem> items;
    public static String cacheKey = StringDecoder.decode("");

    public AppCacheManager() {
        Context app = ModuleService.getService(IModuleSceneAdService.class).getApplicationContext();
        api = new ModuleSceneNetController(app);
        prefs = new MmkvStore();

        long storedTime = Long.valueOf(prefs.kv.getLong(StringDecoder.decode(""), 0));
        isNewDay = !TimeCompat.isSameDay(storedTime, System.currentTimeMillis());
        StringDecoder.decode(isNewDay ? "" : "");

        StatPackageReceiver receiver = new StatPackageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(""));
        filter.addDataScheme(StringDecoder.decode(""));
        filter.setPriority(1000);
        app.registerReceiver(receiver, filter);
    }

    public static AppCacheManager getInstance() {
        if (instance == null) {
            synchronized (AppCacheManager.class) {
                if (instance == null) {
                    instance = new AppCacheManager();
                }
            }
        }
        return instance;
    }

    public void loadCache() {
        long storedTime = Long.valueOf(prefs.kv.getLong(StringDecoder.decode(""), 0));
        if (!TimeCompat.isSameDay(storedTime, System.currentTimeMillis())) {
            StringDecoder.decode("");
            fetchRemote();
            return;
        }

        String cached = prefs.kv.getString(StringDecoder.decode(""), StringDecoder.decode(""));
        try {
            items = PackageItem.parseList(new JSONObject(cached));
        } catch (JSONException e) {
            items = null;
        }
        if (items != null) {
            if (needsRefresh) {
                needsRefresh = false;
                reportInstalledApps(false);
            }
            return;
        }

        StringDecoder.decode("");
        fetchRemote();
    }

    public final void fetchRemote() {
        ModuleSceneNetController controller = api;
        Response.Listener<JSONObject> listener = new AppInfoResponseListener();
        Objects.requireNonNull(controller);
        String url = controller.getUrl(StringDecoder.decode(""));
        // POST 请求，请求体为空 JSON 对象
        controller.requestBuilder().Method(1).Json(new JSONObject()).Url(url)
                .Success(new AppListSuccessHandler(controller, listener))
                .Fail(new AppListErrorHandler(controller)).build().request();
    }

    /**
     * 处理获取应用信息响应的内部类
     */
    private class AppInfoResponseListener implements Response.Listener<JSONObject> {
        @Override
        public void onResponse(JSONObject response) {
            items = PackageItem.parseList(response);
            if (items != null) {
                StringDecoder.decode("");
                StringDecoder.decode(needsRefresh ? "" : "");

                if (needsRefresh) {
                    needsRefresh = false;
                    reportInstalledApps(false);
                }

                prefs.kv.putString(StringDecoder.decode(""), response.toString());
                prefs.kv.putLong(StringDecoder.decode(""), System.currentTimeMillis());
            }
        }
    }

    public final void reportInstalledApps(boolean force) {
        StringDecoder.decode("");
        StringDecoder.decode(force ? "" : isNewDay ? "" : "");

        if (!force && !isNewDay) {
            return;
        }
        CommonCachedExecutors.runInThread(new AppReportRunnable());
    }

    /**
     * 上报已安装应用信息的内部类
     */
    private class AppReportRunnable implements Runnable {
        @Override
        public void run() {
            ArrayList<PackageItem> installedItems = new ArrayList<>();
            IModuleSceneAdService moduleService = ModuleService.getService(IModuleSceneAdService.class);

            // 遍历items，筛选出已安装的应用
            for (PackageItem item : items) {
                String pkgName = item.packageName;
                if (TextUtils.isEmpty(pkgName)) {
                    continue;
                }

                // 检查应用是否已安装
                boolean isInstalled = AppUtils.isAppInstall(moduleService.getApplicationContext(), pkgName);
                if (isInstalled) {
                    installedItems.add(item);
                }
            }

            ModuleSceneNetController controller = api;
            Response.Listener<JSONObject> listener = new ReportResponseListener();
            Objects.requireNonNull(controller);
            JSONArray array = new JSONArray();
            for (PackageItem item : installedItems) {
                array.put(item.packageName);
            }
            String url = controller.getUrl(StringDecoder.decode(""));
            controller.requestBuilder().Method(1).JsonArray(array).Url(url)
                    .Success(new AppListSuccessHandler(controller, listener))
                    .Fail(new AppListErrorHandler(controller)).build().request();
        }
    }

    /**
     * 处理上报安装应用成功响应的内部类
     */
    private class ReportResponseListener implements Response.Listener<JSONObject> {
        @Override
        public void onResponse(JSONObject response) {
            prefs.kv.putLong(StringDecoder.decode(""), System.currentTimeMillis());
            isNewDay = false;
            needsRefresh = false;
        }
    }
}
