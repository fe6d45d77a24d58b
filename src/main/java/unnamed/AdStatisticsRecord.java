/*
 * Holds one ad statistics entry as public mutable fields: start and end times, a count, a type, a
 * label, two booleans and a statistics bean. It also defines value-based equality, hashing and a
 * text form. equals and hashCode cover the same eight fields, so records with equal field values
 * compare equal and hash alike. They stay usable as hash keys only while those fields are not
 * changed during storage.
 */
package unnamed;

import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

import java.util.Objects;

public class AdStatisticsRecord {

    public long startTime;
    public long endTime;
    public int count;
    public int type;
    public String label;
    public boolean flag;
    public StatisticsAdBean statisticsBean;
    public boolean finished;

    @Override
    public boolean equals(Object o) {
        // The same instance short-circuits before any field is compared.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(o instanceof AdStatisticsRecord)) {
            return false;
        }
        AdStatisticsRecord adStatisticsRecord = (AdStatisticsRecord) o;
        Objects.requireNonNull(adStatisticsRecord);
        // Primitive fields are compared first because they are cheap, and the first mismatch
        // returns false.
        if (startTime != adStatisticsRecord.startTime) {
            return false;
        }
        if (endTime != adStatisticsRecord.endTime) {
            return false;
        }
        if (count != adStatisticsRecord.count) {
            return false;
        }
        if (type != adStatisticsRecord.type) {
            return false;
        }
        if (flag != adStatisticsRecord.flag) {
            return false;
        }
        if (finished != adStatisticsRecord.finished) {
            return false;
        }
        String str = label;
        String str2 = adStatisticsRecord.label;
        // Two null labels count as equal, while a null label against a non-null one does not.
        if (str == null ? str2 != null : !str.equals(str2)) {
            return false;
        }
        StatisticsAdBean statisticsAdBean = statisticsBean;
        StatisticsAdBean statisticsAdBean2 = adStatisticsRecord.statisticsBean;
        // The bean is compared through its own equals, with the same null rule as the label.
        if (statisticsAdBean == null ? statisticsAdBean2 != null : !statisticsAdBean.equals(statisticsAdBean2)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long j = startTime;
        long j2 = endTime;
        // Folds each field into a running value, starting from 1 and multiplying by 59 before each
        // addition. Each long becomes an int by XOR of its upper and lower 32 bits, and each
        // boolean adds 79 for true or 97 for false. For example, startTime 0 adds 0, so the value
        // after the first step is 59.
        int i = (((((((1 * 59) + ((int) (j ^ (j >>> 32)))) * 59 + ((int) ((j2 >>> 32) ^ j2))) * 59 + count) * 59 + type) * 59 + (flag ? 79 : 97)) * 59) + (finished ? 79 : 97);
        String str = label;
        // A null label adds 43 instead of calling hashCode.
        int i2 = i * 59 + (str == null ? 43 : str.hashCode());
        StatisticsAdBean statisticsAdBean = statisticsBean;
        return i2 * 59 + (statisticsAdBean == null ? 43 : statisticsAdBean.hashCode());
    }

    @Override
    public String toString() {
        // Joins decoded text pieces with the field values; count, type, label and flag go through
        // helper appends that take an extra text argument.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(startTime);
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(endTime);
        stringBuilder.append(StringDecoder.decode(""));
        StringBuilderHelper.appendInt(stringBuilder, count, "");
        StringBuilderHelper.appendInt(stringBuilder, type, "");
        StringBuilderHelper.appendString(stringBuilder, label, "");
        stringBuilder.append(statisticsBean);
        stringBuilder.append(StringDecoder.decode(""));
        StringBuilderHelper.appendBoolean(stringBuilder, flag, "");
        stringBuilder.append(finished);
        stringBuilder.append(StringDecoder.decode(""));
        return stringBuilder.toString();
    }
}
