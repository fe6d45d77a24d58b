/*
 * Button-click listener for a ProgressView that keeps the CityLocationActivity it acts on; its
 * body only stores that activity.
 */
package unnamed;

import com.obraren.weather.CityLocationActivity;
import com.obraren.weather.view.ProgressView;

public final class CityLocationProgressListener implements ProgressView.ButtonClickListener {
    public final CityLocationActivity activity;

    public CityLocationProgressListener(CityLocationActivity activity) {
        this.activity = activity;
    }
}
