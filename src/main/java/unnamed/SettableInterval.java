package unnamed;

/**
 * An interval whose bounds and chronology can be changed.
 */
public interface SettableInterval extends TimeInterval {

    /**
     * Sets this interval from two millisecond instants.
     *
     * @param startInstant  start of this interval, in milliseconds
     * @param endInstant  end of this interval, in milliseconds
     */
    void setInterval(long startInstant, long endInstant);

    /**
     * Sets this interval from another interval.
     *
     * @param interval  the interval to copy
     */
    void setInterval(TimeInterval interval);

    /**
     * Sets the chronology of this interval.
     *
     * @param chrono  the chronology to use
     */
    void setChronology(CalendarChronology chrono);

}
