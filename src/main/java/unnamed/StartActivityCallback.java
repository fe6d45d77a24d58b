/*
 * Reacts to the privacy check on a start activity. It logs an analytics event for each result and
 * for agreement. Initialization starts when no privacy dialog is needed, or later when the user
 * agrees.
 */
package unnamed;

import com.obraren.tool.launch.AbstractStartActivity;

public class StartActivityCallback implements PrivacyCheckListener{

    public final AbstractStartActivity activity;

    public StartActivityCallback(AbstractStartActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isShowDialog) {
        AnalyticsTracker.trackAdEvent(StringDecoder.decode("") + isShowDialog,
                StringDecoder.decode("") + isShowDialog);
        // When a dialog is shown, initialization is left to onAgree.
        if (isShowDialog) {
            return;
        }
        AbstractStartActivity.startInit(activity);

    }

    @Override
    public void onAgree() {
        AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode(""));
        AbstractStartActivity.startInit(activity);
    }
}
