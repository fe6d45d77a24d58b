package unnamed;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "clock_table")
public class ClockEntity {

    @ColumnInfo(name = "clock_id")
    @PrimaryKey(autoGenerate = true)
    public int clockId;

    public int hour;

    public int minute;

    public int repeatMode;

    public boolean enabled;

    public String ringtone;

    public String label;

    public boolean vibrate;

    @NonNull
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        StringBuilderHelper.appendIntThen(builder, clockId, "");
        StringBuilderHelper.appendIntThen(builder, hour, "");
        StringBuilderHelper.appendIntThen(builder, minute, "");
        StringBuilderHelper.appendIntThen(builder, repeatMode, "");
        StringBuilderHelper.appendBooleanThen(builder, enabled, "");
        StringBuilderHelper.appendQuotedThen(builder, ringtone, '\'', "");
        StringBuilderHelper.appendQuotedThen(builder, label, '\'', "");
        return StringBuilderHelper.appendBooleanAndBuild(builder, vibrate, '}');
    }
}
