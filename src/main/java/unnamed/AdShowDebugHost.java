/*
 * Builds a debug page model with three editable test items (splash, interstitial and feed)
 * followed by one copyable message item. Each item is given this host, so the items can reach its
 * public fields, such as adWorker.
 */
package unnamed;

import android.app.Activity;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.debug.AdDebugMessageCopy;
import com.xm.ark.debug.FeedAdTestEdit;
import com.xm.ark.debug.InterstitialAdTestEdit;
import com.xm.ark.debug.SplashAdTestEdit;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * 调试页：按广告位测试开屏、插屏与信息流广告，并展示最近一次广告的调试信息
 */
public class AdShowDebugHost {
    public AdWorker adWorker;
    public DebugModelItemCopyFac.DebugModelItemCopy debugMessageItem;

    public DebugModel createDebugModel(Activity activity) {
        DebugModelItemEditFac editFac = new DebugModelItemEditFac();
        // The copy item is created before the model and kept in a field, so this host can still
        // reach it after createDebugModel returns. It is appended last.
        debugMessageItem = new DebugModelItemCopyFac().create(new AdDebugMessageCopy(this));
        return DebugModel.newDebugModel(activity, StringDecoder.decode(""))
                .appendItem(editFac.create(new SplashAdTestEdit(this)))
                .appendItem(editFac.create(new InterstitialAdTestEdit(this, activity)))
                .appendItem(editFac.create(new FeedAdTestEdit(this, activity)))
                .appendItem(debugMessageItem);
    }
}
