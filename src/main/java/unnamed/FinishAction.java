/*
 * Kotlin no-argument callback that finishes the given Weather15DayActivity and returns Unit, so it
 * can be passed wherever a () -> Unit is expected.
 */
package unnamed;

import com.obraren.weather.Weather15DayActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishAction implements Function0<Unit> {
    public final Weather15DayActivity activity;

    @Override
    public final Unit invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }

    public FinishAction(Weather15DayActivity weather15DayActivity) {
        this.activity = weather15DayActivity;
    }
}
