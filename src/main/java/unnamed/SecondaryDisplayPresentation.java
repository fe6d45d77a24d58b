/*
 * Presentation for another display that fills its window with an empty TextView. Its
 * display-change, removal and start callbacks only defer to the base class.
 */
package unnamed;

import android.app.Presentation;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Display;
import android.widget.TextView;

public class SecondaryDisplayPresentation extends Presentation {

    public SecondaryDisplayPresentation(Context outerContext, Display display) {
        super(outerContext, display);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get the resources for the context of the presentation.
        Resources r = getContext().getResources();
        Configuration configuration = r.getConfiguration();
        // Built with the same display context, so the view's metrics match the secondary display.
        TextView view = new TextView(getContext());
        setContentView(view);
    }

    @Override
    public void onDisplayChanged(){
        super.onDisplayChanged();
    }

    @Override
    public void onDisplayRemoved(){
        super.onDisplayRemoved();
    }

    @Override
    public void onStart(){
        super.onStart();
    }
}
