/*
 * Builds a debug panel model holding four copyable entries, each of them given this host. It also
 * answers version lookups for an ad type by asking AdVersionRegistry for that type's loaded
 * config.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.debug.CsjVersionCopy;
import com.xm.ark.debug.DefaultOptionCopy;
import com.xm.ark.debug.GdtVersionCopy;
import com.xm.ark.debug.KuaishouVersionCopy;
import com.xm.ark.debug.check.CheckAdType;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;

/**
 * 调试页：已加载的广告源 SDK 版本与调试面板的默认选项
 */
public class CheckShowDebugHost {

    public DebugModel createDebugModel(Context context) {
        DebugModelItemCopyFac copyFac = new DebugModelItemCopyFac();
        // Entries appear in the order appendItem is called, so the panel lists them in this order.
        return DebugModel.newDebugModel(context, StringDecoder.decode(""))
                .appendItem(copyFac.create(new CsjVersionCopy(this)))
                .appendItem(copyFac.create(new DefaultOptionCopy(this)))
                .appendItem(copyFac.create(new GdtVersionCopy(this)))
                .appendItem(copyFac.create(new KuaishouVersionCopy(this)));
    }

    /**
     * 广告源已加载的 SDK 版本，未加载时为空
     */
    public String loadedVersion(CheckAdType type) {
        // The lookup is keyed by the type's name; a null result means no config is loaded for that
        // type.
        AdVersionRegistry.LoadedAdConfig config = AdVersionRegistry.loadAdConfig(type.getName());
        // When nothing is loaded, the fallback constant is returned instead of dereferencing null.
        return config == null ? StringDecoder.decode("") : config.versionName;
    }
}
