/*
 * Converts a ReadableInterval for use as a duration, period or interval. toMillis returns its
 * length, appendFields splits the span from start to end into field values, and applyTo copies it
 * into a MutableInterval. One shared INSTANCE serves all callers, and isSupported accepts any
 * object, so a non-interval argument fails with ClassCastException when cast.
 */
package unnamed;

import org.joda.time.chrono.ISOChronology;

public class DurationConverter extends ConverterBase
        implements PeriodValueConverter, MillisConverter, IntervalValueConverter {

    public static final DurationConverter INSTANCE = new DurationConverter();

    @Override
    public long toMillis(Object object) {
        return ((ReadableInterval) object).toDurationMillis();
    }

    @Override
    public Class<?> getTargetClass() {
        return ReadableInterval.class;
    }

    @Override
    public void appendFields(FieldWriter fieldWriter, Object object, Chronology override) {
        ReadableInterval interval = (ReadableInterval) object;
        Chronology chrono = override;
        // The chronology is the override if given, else the interval's own, else ISO when that is
        // null.
        if (chrono == null) {
            // Read for its side effect only; the value is not used.
            Chronologies.Default defaults = Chronologies.DEFAULT;
            if (interval == null) {
                chrono = ISOChronology.getInstance();
            } else {
                chrono = interval.getChronology();
                if (chrono == null) {
                    chrono = ISOChronology.getInstance();
                }
            }
        }
        // One value comes back per field, and each is written to the field writer at the same
        // index.
        int[] values = chrono.get(fieldWriter, interval.getStartMillis(), interval.getEndMillis());
        for (int i = 0, isize = values.length; i < isize; i++) {
            fieldWriter.setValue(i, values[i]);
        }
    }

    @Override
    public boolean isSupported(Object object, Chronology chrono) {
        return true;
    }

    @Override
    public void applyTo(MutableInterval mutableInterval, Object object, Chronology override) {
        ReadableInterval interval = (ReadableInterval) object;
        mutableInterval.setInterval(interval);
        if (override != null) {
            mutableInterval.setChronology(override);
        } else {
            mutableInterval.setChronology(interval.getChronology());
        }
    }
    
}
