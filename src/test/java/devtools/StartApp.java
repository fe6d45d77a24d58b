package devtools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import unnamed.CacheKeys;
import unnamed.KeyValueStore;

/**
 * Starts the app under Robolectric the way Android would and reports what is on screen.
 * Not a test: excluded from `mvn test` by the surefire configuration; run it with
 *   mvn -B test -Dtest=StartApp [-Dscreen=.route.JavaTargetActivity] [-Dextra.name=bob ...]
 *       [-Dqualifiers=w411dp-h891dp-xxhdpi] [-Didle=2000] [-Dfollow=3] [-Dpng=target/start.png]
 *       [-Dtabs=tabs.json] [-Dtap=agree,...]
 * The Application class of the manifest is created and its onCreate run by Robolectric before start();
 * then the MAIN/LAUNCHER Activity of the manifest (or the one named by -Dscreen, ".X" = app package + ".X")
 * is created with the string extras given as -Dextra.KEY=VALUE and taken to RESUMED; the main looper runs
 * for -Didle ms of (virtual) time. Activities it starts (e.g. splash -> main) are followed up to -Dfollow hops.
 * -Dtabs puts a JSON tab list (MainTabBean objects) into the program's own tab cache before the start, as a list from
 * the tab server would be kept; -Dtap clicks the views of these id names, each once, as soon as one shows (in the
 * dialog on top, else in the activity): e.g. the consent dialog's "agree".
 * Prints the visible Activity and its view tree and writes a PNG of its window (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final StringBuilder out = new StringBuilder();
    private final List<String> taps = new ArrayList<>();
    private String tabList;

    @Test
    public void start() throws Exception {
        String qualifiers = System.getProperty("qualifiers", "");
        if (!qualifiers.isEmpty()) RuntimeEnvironment.setQualifiers(qualifiers);
        Application app = ApplicationProvider.getApplicationContext();
        line("application: " + app.getClass().getName());

        String screen = System.getProperty("screen", "");
        Intent intent;
        if (screen.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (intent == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        } else {
            intent = new Intent(Intent.ACTION_MAIN).setClassName(app, screen.startsWith(".") ? app.getPackageName() + screen : screen);
        }
        TreeMap<String, String> extras = new TreeMap<>();
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("extra.")) extras.put(key.substring("extra.".length()), System.getProperty(key));
        }
        extras.forEach(intent::putExtra);
        if (!extras.isEmpty()) line("extras: " + extras);

        String tabs = System.getProperty("tabs", "");
        if (!tabs.isEmpty()) {
            tabList = new String(Files.readAllBytes(Paths.get(tabs)), StandardCharsets.UTF_8);
            line("tab list cached from " + tabs);
        }
        for (String name : System.getProperty("tap", "").split(",")) {
            if (!name.isEmpty()) taps.add(name);
        }

        long idleMs = Long.getLong("idle", 1000);
        int follow = Integer.getInteger("follow", 3);
        ActivityController<? extends Activity> controller = launch(intent, idleMs);
        for (int hop = 0; hop < follow; hop++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            line("started by " + controller.get().getClass().getSimpleName() + ": " + next.getComponent().getClassName() + " (following)");
            if (controller.get().isFinishing()) controller.pause().stop().destroy(); else controller.pause().stop();
            controller = launch(next, idleMs);
        }

        Activity activity = controller.get();
        View decor = activity.getWindow().getDecorView();
        line("visible activity: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        line("window: " + decor.getWidth() + "x" + decor.getHeight() + " px, density " + activity.getResources().getDisplayMetrics().density);
        dump(decor, activity.getResources(), 0);

        String png = System.getProperty("png", "target/start-" + activity.getClass().getSimpleName() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(png).getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        line("screenshot: " + file);
        System.out.println("\n===== StartApp =====\n" + out + "====================");
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private ActivityController<? extends Activity> launch(Intent intent, long idleMs) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity((Class) cls, intent).create().start().postCreate(null).resume();
        if (tabList != null) {
            // every preference key is erased to "", so the activities' own start counters overwrite the cache: put it back
            KeyValueStore.store.encode(CacheKeys.mainTabKey, tabList);
        }
        try {
            controller.visible();
            idle(idleMs);
        } catch (RuntimeException e) {
            // a view that stops on an erased string (README, "Hidden strings") ends the layout pass: show what stands
            Throwable cause = e;
            while (cause.getCause() != null) cause = cause.getCause();
            line("stopped while showing " + cls.getSimpleName() + ": " + cause);
        }
        for (String name : new ArrayList<>(taps)) {
            int id = controller.get().getResources().getIdentifier(name, "id", controller.get().getPackageName());
            if (id == 0) continue;
            Dialog dialog = ShadowDialog.getLatestDialog();
            View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
            String where = view != null ? dialog.getClass().getName() : cls.getSimpleName();
            if (view == null) view = controller.get().findViewById(id);
            if (view == null) continue;
            line("tap #" + name + " in " + where);
            view.performClick();
            taps.remove(name);
            idle(idleMs);
        }
        return controller;
    }

    /** Runs the main looper for idleMs of virtual time, giving background threads (real time) a chance to post. */
    private static void idle(long idleMs) throws InterruptedException {
        for (long t = 0; t < idleMs; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void dump(View v, Resources res, int depth) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < depth; i++) s.append("  ");
        s.append(v.getClass().getName().startsWith("android.") ? v.getClass().getSimpleName() : v.getClass().getName());
        if (v.getId() != View.NO_ID) {
            try {
                s.append(" #").append(res.getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException e) {
                s.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        if (v instanceof TextView) {
            String text = String.valueOf(((TextView) v).getText());
            s.append(" \"").append(text.length() > 60 ? text.substring(0, 57) + "..." : text).append('"');
        }
        if (v.getVisibility() != View.VISIBLE) s.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        s.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ').append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        line(s.toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), res, depth + 1);
        }
    }

    private void line(String s) {
        out.append(s).append('\n');
    }
}
