/*
 * On click, sets the controller's state to 4, gives the reset image a fixed drawable, clears three
 * other image views and then records the click with the analytics tracker.
 */
package unnamed;

import android.view.View;

import com.solnetor.server.ctsbroach.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class ImageResetClickListener implements View.OnClickListener {
    public final ImageSelectionController controller;

    public ImageResetClickListener(ImageSelectionController imageController) {
        this.controller = imageController;
    }

    @Override
    public final void onClick(View view) {
        ImageSelectionController imageController = this.controller;
        imageController.state = 4;
        imageController.resetImage.setImageResource(R.drawable.ss3i);
        // Resource id 0 leaves each of these three views with no image.
        imageController.imageTwo.setImageResource(0);
        imageController.imageThree.setImageResource(0);
        imageController.imageFour.setImageResource(0);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
