/*
 * Converts java.util.Date values to epoch milliseconds via getTime, through a shared INSTANCE; the
 * chronology is ignored, and callers must pass a Date as getTargetClass declares.
 */
package unnamed;

import java.util.Date;

public final class DateConverter extends BaseConverter implements MillisConverter, DatePartsCalculator {
    public static final DateConverter INSTANCE = new DateConverter();

    @Override
    public Class<?> getTargetClass() {
        return Date.class;
    }

    @Override
    public long toMillis(Object obj, Chronology chronology) {
        // The cast is unchecked here, so any non-Date argument fails with ClassCastException.
        return ((Date) obj).getTime();
    }
}
