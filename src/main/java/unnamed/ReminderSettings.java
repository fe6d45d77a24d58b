/*
 * Holds the morning and night reminder times as hour and minute fields, with an on/off flag for
 * each. Its fastjson names match the field names.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class ReminderSettings {
    @JSONField(name = "morningHour")
    public int morningHour;
    @JSONField(name = "morningMinute")
    public int morningMinute;
    @JSONField(name = "nightHour")
    public int nightHour;
    @JSONField(name = "nightMinute")
    public int nightMinute;
    @JSONField(name = "morningReminderStatus")
    public boolean morningReminderStatus;
    @JSONField(name = "nightReminderStatus")
    public boolean nightReminderStatus;
}
