/*
 * Collects parsed date-time field values and turns them into an epoch-millisecond instant. Callers
 * add values through saveField or nextField. They may snapshot the collected fields with
 * SavedState and roll back with restoreState. computeMillis then sorts the fields from largest to
 * smallest unit, applies them to the base instant in a UTC chronology, and subtracts the fixed
 * offset or the zone offset. A snapshot shares the rule array by reference, and iGotMillis marks
 * when that array must be copied before it is changed.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;

import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;
import org.joda.time.DurationFieldType;
import org.joda.time.IllegalFieldValueException;
import org.joda.time.IllegalInstantException;

public class FieldSequence {
    public final Chronology chronology;

    public final DateTimeZone zone;

    public final long iBase;

    public FieldRule[] iElementPairs;

    public final Locale iLocale;

    public final Integer iDefaultYear;

    public final int iPivotYear;

    public DateTimeZone iZone;

    public Integer iOffset;

    public Integer iCurrentPivotYear;

    public Object iSavedState;

    public boolean iGotMillis;

    public int iNumProps;

    public FieldSequence(long originalInstant, Chronology chronology, Locale locale, Integer pivotYear, int defaultYear) {
        chronology = ChronologyUtils.resolve(chronology);
        this.iBase = originalInstant;
        this.zone = chronology.getZone();
        // Fields are applied in UTC; the original zone stays in zone and iZone and is applied only
        // at the end of computeMillis.
        this.chronology = chronology.withUTC();
        this.iLocale = locale == null ? Locale.getDefault() : locale;
        // iPivotYear takes the defaultYear argument and is the year computeMillis inserts when no
        // year-sized field leads; iDefaultYear and iCurrentPivotYear take pivotYear.
        this.iPivotYear = defaultYear;
        this.iDefaultYear = pivotYear;
        this.iZone = this.zone;
        this.iCurrentPivotYear = pivotYear;
        this.iElementPairs = new FieldRule[8];
    }

    /**
     * Null or unsupported fields compare equal to each other and sort before supported ones;
     * supported fields compare in reverse, so months against days gives a negative result and
     * months sort first.
     */
    public static int compareDurationFields(DurationField field1, DurationField field2) {
        if (field1 == null || !field1.isSupported()) {
            if (field2 == null || !field2.isSupported()) {
                return 0;
            }
            return -1;
        } else if (field2 == null || !field2.isSupported()) {
            return 1;
        } else {
            return -field1.compareTo(field2);
        }
    }

    public long computeMillis(boolean resetFields, CharSequence text) {
        FieldRule[] pairs = this.iElementPairs;
        int size = this.iNumProps;
        // After a restore the array may be shared with a snapshot, so it is cloned before the
        // in-place sort to keep the snapshot's order intact.
        if (this.iGotMillis) {
            pairs = (FieldRule[]) pairs.clone();
            this.iElementPairs = pairs;
            this.iGotMillis = false;
        }
        // Both branches order by FieldRule.compareTo; above 10 entries Arrays.sort is used,
        // otherwise an insertion sort.
        if (size > 10) {
            Arrays.sort(pairs, 0, size);
        } else {
            for (int i = 0; i < size; i++) {
                int j = i;
                while (j > 0 && pairs[j - 1].compareTo(pairs[j]) > 0) {
                    FieldRule temp = pairs[j];
                    pairs[j] = pairs[j - 1];
                    pairs[j - 1] = temp;
                    j--;
                }
            }
        }
        if (size > 0) {
            DurationField months = DurationFieldType.months().getField(this.chronology);
            DurationField days = DurationFieldType.days().getField(this.chronology);
            // True when the leading field's unit lies from days up to months, e.g. only month and
            // day were parsed. A year is then saved and the computation restarts; the year field
            // sorts ahead, so the condition fails on the second pass.
            if (compareDurationFields(pairs[0].iField.getDurationField(), months) >= 0 && compareDurationFields(pairs[0].iField.getDurationField(), days) <= 0) {
                saveField(DateTimeFieldType.year(), this.iPivotYear);
                return computeMillis(resetFields, text);
            }
        }
        long instant = this.iBase;
        try {
            for (int j = 0; j < size; j++) {
                // With resetFields, each apply also floors the result to that field's unit,
                // clearing smaller units before later fields set them.
                instant = pairs[j].apply(instant, resetFields);
            }
            if (resetFields) {
                // Only strict fields are set a second time, so a value a later field disturbed is
                // set and checked again; rounding happens only at the last index.
                for (int j = 0; j < size; j++) {
                    if (!pairs[j].iField.isLenient()) {
                        instant = pairs[j].apply(instant, j == size - 1);
                    }
                }
            }
        } catch (IllegalFieldValueException e) {
            if (text != null) {
                e.prependMessage("Cannot parse \"" + text + '"');
            }
            throw e;
        }
        Integer millisOffset = this.iOffset;
        // A fixed offset overrides the zone: local 12:00 with offset 3,600,000 ms becomes 11:00
        // UTC.
        if (millisOffset != null) {
            instant -= (long) millisOffset;
        } else if (this.iZone != null) {
            int offset = this.iZone.getOffsetFromLocal(instant);
            instant -= (long) offset;
            // If the offset at the adjusted instant differs from the one assumed for the local
            // time, that local time does not exist in the zone, such as one skipped by a
            // daylight-saving change.
            if (offset != this.iZone.getOffset(instant)) {
                String message = AdLogFormatter.newBuilder("" + "Illegal instant due to time zone offset transition (").append(this.iZone).append(')').toString();
                if (text != null) {
                    message = "Cannot parse \"" + text + "\": " + message;
                }
                throw new IllegalInstantException(message);
            }
        }
        return instant;
    }

    /**
     * Reserves the next slot and returns its rule for the caller to fill. The array is doubled
     * when full, or recopied at the same length when a snapshot may share it. Copying only the
     * first size entries leaves the new slot null, so a rule a snapshot still holds is never
     * reused. Any saved snapshot is dropped.
     */
    public final FieldRule nextField() {
        FieldRule[] pairs = this.iElementPairs;
        int size = this.iNumProps;
        if (size == pairs.length || this.iGotMillis) {
            FieldRule[] newPairs = new FieldRule[(size == pairs.length ? size * 2 : pairs.length)];
            System.arraycopy(pairs, 0, newPairs, 0, size);
            this.iElementPairs = newPairs;
            this.iGotMillis = false;
            pairs = newPairs;
        }
        this.iSavedState = null;
        FieldRule pair = pairs[size];
        if (pair == null) {
            pair = new FieldRule();
            pairs[size] = pair;
        }
        this.iNumProps = size + 1;
        return pair;
    }

    /**
     * Clearing text and locale matters because rule objects are reused; it makes apply take the
     * numeric setExtended path.
     */
    public void saveField(DateTimeFieldType fieldType, int value) {
        FieldRule pair = nextField();
        pair.iField = fieldType.getField(this.chronology);
        pair.iValue = value;
        pair.iText = null;
        pair.iLocale = null;
    }

    /**
     * Restores only a snapshot made by this instance and returns false for null, other types or
     * another owner. When the snapshot holds fewer entries, iGotMillis is set so the next change
     * copies the array instead of overwriting rules beyond its count.
     */
    public boolean restoreState(Object savedState) {
        if (savedState instanceof SavedState) {
            SavedState sst = (SavedState) savedState;
            boolean success = true;
            if (this != sst.owner) {
                success = false;
            } else {
                this.iZone = sst.zone;
                this.iOffset = sst.offset;
                this.iElementPairs = sst.elementPairs;
                if (sst.iNumProps < this.iNumProps) {
                    this.iGotMillis = true;
                }
                this.iNumProps = sst.iNumProps;
            }
            if (success) {
                this.iSavedState = savedState;
                return true;
            }
        }
        return false;
    }

    /**
     * Drops the cached snapshot; a non-null offset then takes precedence over iZone in
     * computeMillis, and null falls back to the zone.
     */
    public void setOffset(Integer offset) {
        this.iSavedState = null;
        this.iOffset = offset;
    }

    /**
     * Captures zone, offset, count and the array reference itself, not its contents, which is why
     * iGotMillis tracking exists.
     */
    public class SavedState {
        // 创建此快照的实例
        final FieldSequence owner;
        public final DateTimeZone zone;
        public final Integer offset;
        public final FieldRule[] elementPairs;
        public final int iNumProps;

        public SavedState() {
            this.owner = FieldSequence.this;
            this.zone = iZone;
            this.offset = iOffset;
            this.elementPairs = iElementPairs;
            this.iNumProps = FieldSequence.this.iNumProps;
        }
    }

    public static class FieldRule implements Comparable<FieldRule> {
        public DateTimeField iField;
        public int iValue;
        public String iText;
        public Locale iLocale;

        public FieldRule() {
        }

        /**
         * Uses text parsing with iLocale when iText is set, otherwise the numeric value; with
         * reset the result is floored to the field's unit.
         */
        public long apply(long instant, boolean reset) {
            long result;
            if (this.iText == null) {
                result = this.iField.setExtended(instant, this.iValue);
            } else {
                result = this.iField.set(instant, this.iText, this.iLocale);
            }
            if (reset) {
                return this.iField.roundFloor(result);
            }
            return result;
        }

        /**
         * Orders by range duration first, then by duration, so month-of-year (range years) sorts
         * before day-of-month (range months).
         */
        @Override
        public int compareTo(FieldRule obj) {
            int result;
            DateTimeField otherField = obj.iField;
            result = FieldSequence.compareDurationFields(
                    this.iField.getRangeDurationField(),
                    otherField.getRangeDurationField()
            );
            if (result != 0) {
                return result;
            }
            return FieldSequence.compareDurationFields(
                    this.iField.getDurationField(),
                    otherField.getDurationField()
            );
        }
    }
}
