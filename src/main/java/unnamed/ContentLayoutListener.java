/*
 * Resizes the first child of an activity's content frame when the window's visible area changes,
 * so the layout shrinks above the soft keyboard. The constructor registers a global-layout
 * listener on that child and keeps its layout params. Each layout pass compares the visible height
 * with the last one seen and acts only when it differs.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.xm.ark.utils.StatusBarUtil;

public class ContentLayoutListener {

	public View contentView;
	public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
	public FrameLayout.LayoutParams contentParams;
	public int lastVisibleHeight;
	public final FrameLayout contentFrame;

	public ContentLayoutListener(Activity activity) {
		contentFrame = (FrameLayout) activity.findViewById(android.R.id.content);
		contentView = contentFrame.getChildAt(0);
		layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				possiblyResizeChildOfContent();
			}
		};
		contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
		contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
	}

	private void possiblyResizeChildOfContent() {
		Rect rect = new Rect();
		contentView.getWindowVisibleDisplayFrame(rect);
		int usableHeightNow = rect.bottom - rect.top;
		if (usableHeightNow != lastVisibleHeight) {
			int usableHeightSansKeyboard = contentFrame.getMeasuredHeight();
			int heightDifference = usableHeightSansKeyboard - usableHeightNow;
			// a difference above a quarter of the height is taken as the soft keyboard being shown
			if (heightDifference > (usableHeightSansKeyboard / 4)) {
				// Example: a frame height of 1600 and a visible height of 900 give a difference of
				// 700, which is above 400. The height becomes 900 plus the status bar height. A
				// visible height of 1500 gives a difference of 100, so the height goes back to
				// 1600.
				contentParams.height = usableHeightSansKeyboard - heightDifference +
						StatusBarUtil.getStatusBarHeight(contentFrame.getResources());
			} else {
				contentParams.height = usableHeightSansKeyboard;
			}
			contentView.requestLayout();
			// Stored so that later layout passes with the same visible height skip the resize and
			// the requestLayout call.
			lastVisibleHeight = usableHeightNow;
		}
	}

}
