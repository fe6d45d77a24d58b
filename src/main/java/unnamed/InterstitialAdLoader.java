/*
 * Loads an interstitial ad for a scene and tracks whether a load is in progress. loadAd marks the
 * loader busy, builds a scene request, creates an AdWorker whose InterstitialShowListener holds
 * this loader, starts loading and keeps the worker. resetAdState makes the loader idle again,
 * clears a stored preference flag, updates settings flags depending on bind state and posts
 * FallbackTaskWrapper events over EventBus.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.quavafen.template.module.main.MainActivity;
import com.quavafen.template.module.main.ad.InterstitialShowListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InterstitialAdLoader {

    public Activity activity;

    /**
     * True until loadAd runs, then stays false until resetAdState sets it back.
     */
    public boolean idle = true;
    /**
     * Each loadAd call appends one worker; nothing in this class removes entries.
     */
    public List<AdWorker> adWorkers = new ArrayList<>();

    public void loadAd(MainActivity activity, String scene) {
        this.activity = activity;
        idle = false;
        AdWorkerParams adWorkerParams = new AdWorkerParams();

        SceneAdPath sceneAdPath = new SceneAdPath(
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );

        SceneAdRequest adRequest = new SceneAdRequest(scene, sceneAdPath);

        // Uses the stored activity field, which was set from the parameter two lines above.
        AdWorker adWorker = new AdWorker(this.activity, adRequest, adWorkerParams);
        adWorker.setAdListener(new InterstitialShowListener(this, adWorker, activity));
        // The listener is attached before load so that callbacks during loading reach it.
        adWorker.load();
        adWorkers.add(adWorker);

        RequestBuilderFactory.startRequest(StringDecoder.decode(""));
        PerfTimer.markStart(StringDecoder.decode(""));

        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));

    }

    /**
     * Static and takes the loader explicitly, so whoever holds a reference, such as the show
     * listener, can reset it.
     */
    public static void resetAdState(InterstitialAdLoader adLoader) {
        adLoader.idle = true;
        SharedPreferences prefs = AppContextHolder2.AppComponent.host.getContext()
                .getSharedPreferences(SharedPrefsStore.appPrefsFile, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        // apply writes the preference asynchronously, so a read right afterwards in another
        // process may not see false yet.
        prefsEditor.putBoolean(SharedPrefsStore.reservedKey07, false).apply();

        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));

        // Event 6 is posted only after a flag is cleared: the user flag when bound, otherwise the
        // push flag when checkFlag reports it set. When neither branch runs, event 6 is skipped.
        if (AppSettings.isBound()) {
            AppSettings.instance
                    .getEditor()
                    .setFlag(AppSettings.userKey, false);
            EventBus.getDefault().post(new FallbackTaskWrapper(6));
        } else if (AppSettings.instance.getPrefsEditor().checkFlag(AppSettings.pushKey, true)) {
            AppSettings.instance
                    .getPrefsEditor().setFlag(AppSettings.pushKey, false);
            EventBus.getDefault().post(new FallbackTaskWrapper(6));
        }
        // Event 10 is posted on every reset, after any event 6.
        EventBus.getDefault().post(new FallbackTaskWrapper(10));
    }
}
