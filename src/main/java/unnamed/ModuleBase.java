/*
 * Abstract base for a module holding pending and loaded ad lists, with availability defaulting to
 * false.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class ModuleBase {

    public List<Object> pendingAds;
    public List<Object> loadedAds;

    public ModuleBase(ModuleBase moduleBase) {
        // The lists are created only when no module is passed. Given a non-null module, both
        // fields stay null.
        if (moduleBase == null) {
            this.pendingAds = new ArrayList<Object>();
            new ArrayList<Object>();
            loadedAds = new ArrayList<Object>();
        }
    }

    public boolean isAvailable(Context context) {
        return false;
    }

}
