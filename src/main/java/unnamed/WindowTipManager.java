/*
 * Shows one floating tip over the current top activity through that activity's WindowManager.
 * showTip checks its input, removes any tip already shown, inflates a new view with the text and
 * an icon from either a Glide-loaded URL or a drawable resource, and adds it near the top-start
 * corner. The view is held only weakly. dismissTip detaches the view, clears the reference and
 * drops a pending main-thread dismiss.
 */
package unnamed;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.obraren.tool.base.R;

import java.lang.ref.WeakReference;

public class WindowTipManager {
    /**
     * Vertical offset of 100 dp, converted to pixels once when the class loads.
     */
    public static final int tipYOffset = SizeUtils.dp2px(100f);
    public static volatile WindowTipManager instance;
    public WeakReference<View> tipView;

    public static WindowTipManager getInstance() {
        if (instance == null) {
            synchronized(WindowTipManager.class) {
                if (instance == null) {
                    instance = new WindowTipManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when no activity is on top, and both callers then skip the window work.
     */
    public final WindowManager getWindowManager() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return null;
        }
        return ((WindowManager)activity.getSystemService(StringDecoder.decode("")));
    }

    public final void showTip(final boolean coverIconUrl, CharSequence text, String iconUrl, @DrawableRes int iconRes) {
        // Text is always required, and a URL is required only when coverIconUrl is true;
        // coverIconUrl false with iconRes -1 leaves the layout's own icon unchanged.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (coverIconUrl && TextUtils.isEmpty(iconUrl)) {
            return;
        }
        // Dismissing first keeps at most one tip attached, because the previous view is reachable
        // only through tipView.
        dismissTip();
        Activity activity = ActivityUtils.getTopActivity();
        tipView = new WeakReference<>(LayoutInflater.from(activity).inflate(R.layout.huyi_window_video_tip, null));
        ((TextView)tipView.get().findViewById(R.id.tv_message)).setText(text);
        ImageView imageView = tipView.get().findViewById(R.id.iv_icon);
        if (coverIconUrl) {
            Glide.with(activity).load(iconUrl).into(imageView);
        } else if (iconRes != -1) {
            imageView.setImageResource(iconRes);
        }
        tipView.get().setLayoutParams(createLayoutParams());

        try {
            WindowManager windowManager = getWindowManager();
            if(windowManager == null) {
                return;
            }
            // Any exception from adding the view is printed, and the tip then stays unattached.
            windowManager.addView(tipView.get(), createLayoutParams());
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    public final WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.format = PixelFormat.TRANSPARENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.y = tipYOffset;
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        layoutParams.windowAnimations = 0;
        // These flags keep the tip from taking focus or touches, so input reaches the window below
        // it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        return layoutParams;
    }


    public void dismissTip() {
        if (tipView == null) {
            return;
        }
        WindowManager windowManager = getWindowManager();
        // removeView runs only while the view still exists and is attached, but the reference is
        // cleared either way.
        if (tipView.get() != null && tipView.get().getParent() != null && windowManager != null) {
            try {
                windowManager.removeView(tipView.get());
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        tipView.clear();
        ThreadHelper.removeFromMain(this::dismissTip);
    }
}
