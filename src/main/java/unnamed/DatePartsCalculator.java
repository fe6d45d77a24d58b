/*
 * Declares the hooks a date component uses to pick a chronology, apply a time zone, and split
 * partials or durations into field values.
 */
package unnamed;

import org.joda.time.DateTimeZone;

public interface DatePartsCalculator extends ClassSupplier {

    Chronology adjustChronology(Object instant, Chronology chronology);

    Chronology withZone(Object object, DateTimeZone zone);

    int[] getPartialValues(PartialSource partial, Object fragment, Chronology chrono);

    int[] getDurationValues(PartialSource duration, Object startInstant, Chronology chrono, DateTimeFormatter parser);
}
