package unnamed;

/**
 * When the alarm being edited rings next: the time left and the repeat days
 */
public class NextAlarmInfo {

    public String remainingTime;

    // null for a one-time alarm
    public String repeatDays;
}
