/*
 * Advances a stepwise user guide on each click. The step counter is a static field, so every guide
 * view shares it. The last step hides the guide, clears its click handlers and saves its
 * completion.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.wallpaper.realpage.details.view.real.LazyControlView;
import com.quavafen.wallpaper.realpage.details.view.real.LazyUserGuideView;

public final class LazyUserGuideClickListener implements View.OnClickListener {
    public final LazyUserGuideView view;


    @Override
    public final void onClick(View clickedView) {
        LazyUserGuideView guideView = this.view;
        guideView.userClicked = true;
        int step = LazyUserGuideView.currentStep;
        // At step 4 the counter moves to 5. After that, later clicks match neither branch and
        // change nothing. The listener is told -1, the guide is hidden, and the step and a boolean
        // flag are saved.
        if (step == 4) {
            ++LazyUserGuideView.currentStep;
            LazyUserGuideView.OnGuideListener listener = guideView.guideListener;
            if (listener != null) {
                ((LazyControlView.GuideCallback) listener).onGuideStep(-1);
            }

            View guideLayout = guideView.binding.guideLayout;
            guideLayout.setVisibility(View.GONE);
            // Clearing both click listeners stops a hidden guide from reacting to further taps.
            guideLayout.setOnClickListener(null);
            View guideImage = guideView.binding.guideImage;
            guideImage.setOnClickListener(null);
            AppHelper.saveGuideStep(4);
            String key = StringDecoder.decode("");
            AppHelper.putBoolean(key, true);
        } else if (step < 4) {
            // Earlier steps show the next one. For example, step 2 calls showStep(3).
            guideView.showStep(step + 1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);
    }

    public LazyUserGuideClickListener(LazyUserGuideView view) {
        super();
        this.view = view;
    }
}
