package unnamed;

import com.obraren.weather.Weather15DayActivity;

public final class FinishAction implements Callback2 {
    public final Weather15DayActivity activity;

    @Override
    public final Object invoke() {
        this.activity.finish();
        return null;
    }

    public FinishAction(Weather15DayActivity weather15DayActivity) {
        this.activity = weather15DayActivity;
    }
}
