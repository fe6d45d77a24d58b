package unnamed;

/**
 * What the ringing screen asks of the alarm clock service once it is bound
 */
public interface AlarmClockController {

    // the alarm is turned off: a one-time alarm is disabled, a repeating one is set to its next day
    void close();

    // ring again a minute later
    void snooze();

    // remind again a minute later
    void remind();
}
