/*
 * Day-of-month field that answers every value and bound by delegating to a BasicChronology. Its
 * maximum narrows as more context is given: first the chronology's overall maximum, then a month's
 * maximum, then the exact length of a given year and month. The range field is months, so values
 * run within one month.
 */
package unnamed;

import org.joda.time.DateTimeFieldType;
import org.joda.time.chrono.BasicChronology;

public final class ChronologyDayOfMonthField extends DurationBasedDateField {
    
    public final BasicChronology chronology;

    public ChronologyDayOfMonthField(BasicChronology chronology, DurationUnit days) {
        super(DateTimeFieldType.dayOfMonth(), days);
        this.chronology = chronology;
    }

    public int getMinimumValue() {
        return 1;
    }

    public int getMaximumValue(long instant) {
        return chronology.getDaysInMonthMax(instant);
    }

    public int getMaximumValue(long instant, int month) {
        return chronology.getDaysInMonthMaxForSet(instant, month);
    }

    /**
     * With both month and year in the partial, the result is the actual month length; with month
     * only, the chronology's maximum for that month; with neither, the overall maximum.
     */
    public int getMaximumValue(PartialDate partial) {
        if (partial.isSupported(DateTimeFieldType.monthOfYear())) {
            int month = partial.get(DateTimeFieldType.monthOfYear());
            if (partial.isSupported(DateTimeFieldType.year())) {
                int year = partial.get(DateTimeFieldType.year());
                return chronology.getDaysInYearMonth(year, month);
            }
            return chronology.getDaysInMonthMax(month);
        }
        return getMaximumValue();
    }

    /**
     * values holds field values by the partial's field index, so it must be at least
     * partial.size() long; field types are compared by identity, which works because
     * DateTimeFieldType hands out shared constant instances.
     */
    public int getMaximumValue(PartialDate partial, int[] values) {
        int size = partial.size();
        for (int i = 0; i < size; i++) {
            if (partial.getFieldType(i) == DateTimeFieldType.monthOfYear()) {
                int month = values[i];
                for (int j = 0; j < size; j++) {
                    if (partial.getFieldType(j) == DateTimeFieldType.year()) {
                        int year = values[j];
                        return chronology.getDaysInYearMonth(year, month);
                    }
                }
                return chronology.getDaysInMonthMax(month);
            }
        }
        return getMaximumValue();
    }

    public int getMaximumValue() {
        return chronology.getDaysInMonthMax();
    }

    public int get(long instant) {
        return chronology.getDayOfMonth(instant);
    }

    public DurationUnit getRangeDurationField() {
        return chronology.months();
    }

    public boolean isLeap(long instant) {
        return chronology.isLeapDay(instant);
    }
}
