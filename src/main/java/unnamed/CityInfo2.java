/*
 * Value type for a city entry with a name, code, numeric value, region and timestamp. equals,
 * hashCode and toString all cover the same five fields, so equal objects hash alike.
 */
package unnamed;

public class CityInfo2 {
    public String name;
    public String code;
    public double value;
    public String region;
    public long time;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CityInfo2)) {
            return false;
        }
        CityInfo2 that = (CityInfo2) obj;
        // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, which matches hashing
        // the value's bits.
        if (Double.compare(this.value, that.value) != 0 || this.time != that.time) {
            return false;
        }
        String thisName = this.name;
        String thatName = that.name;
        // Two null names count as equal, and a null name never equals a non-null one; code and
        // region follow the same rule.
        if (thisName == null) {
            if (thatName != null) {
                return false;
            }
        } else if (!thisName.equals(thatName)) {
            return false;
        }
        String thisCode = this.code;
        String thatCode = that.code;
        if (thisCode == null) {
            if (thatCode != null) {
                return false;
            }
        } else if (!thisCode.equals(thatCode)) {
            return false;
        }
        String thisRegion = this.region;
        String thatRegion = that.region;
        if (thisRegion == null) {
            if (thatRegion != null) {
                return false;
            }
        } else if (!thisRegion.equals(thatRegion)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.value);
        long timeBits = this.time;
        // Each field is folded in with multiplier 59. Long values contribute the XOR of their high
        // and low halves, and null strings contribute 43 instead of a hash.
        int hash = ((((59 + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 59) + ((int) ((timeBits >>> 32) ^ timeBits))) * 59) + (this.name == null ? 43 : this.name.hashCode());
        String codeValue = this.code;
        int hashWithCode = (hash * 59) + (codeValue == null ? 43 : codeValue.hashCode());
        String regionValue = this.region;
        return (hashWithCode * 59) + (regionValue == null ? 43 : regionValue.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Fields are appended in declaration order, with fixed text pieces between them.
        sb.append(StringDecoder.decode(""));
        AdLogFormatter.appendField(sb, this.name, "");
        AdLogFormatter.appendField(sb, this.code, "");
        sb.append(this.value);
        sb.append(StringDecoder.decode(""));
        AdLogFormatter.appendField(sb, this.region, "");
        sb.append(this.time);
        sb.append(StringDecoder.decode(""));
        return sb.toString();
    }
}
