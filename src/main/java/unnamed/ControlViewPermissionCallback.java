/*
 * Handles the result of a permission request made from a ControlView. If it is granted it notifies
 * AppHelper, and if it is denied it shows a single toast using the view's context.
 */
package unnamed;

import com.quavafen.wallpaper.view.ControlView;
import com.xm.ark.base.utils.toast.ToastUtils;

import java.util.List;

public final class ControlViewPermissionCallback implements PermissionResultCallback {
	public final ControlView view;

	public ControlViewPermissionCallback(ControlView view) {
		this.view = view;
	}

	@Override
	public final void onResult(boolean z, List list, List list2) {
		ControlView view = this.view;
		if (z) {
			AppHelper.onPermissionGranted();
		} else {
			ToastUtils.showSingleToast(view.getContext(), StringDecoder.decode(""));
		}
	}
}
