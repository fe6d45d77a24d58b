/*
 * Holds the host callback passed at construction as a mode-select listener for the bottom
 * setting-mode dialog; it declares no methods of its own.
 */
package unnamed;

import com.quavafen.wallpaper.view.dialog.BottomSettingModeDialog;

public final class SettingModeDialogCallback implements BottomSettingModeDialog.OnModeSelectListener {
    public final IndexStateCallback host;

    public SettingModeDialogCallback(IndexStateCallback indexStateCallback) {
        this.host = indexStateCallback;
    }
}
