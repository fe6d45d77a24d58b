package unnamed;

import com.google.gson.annotations.SerializedName;

public class AdClickRecord {
    @SerializedName("adAppPackageName")
    public String adAppPackageName;
    @SerializedName("clickTime")
    public long clickTime;
    public String extraInfo;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        AdLogFormatter.appendField(sb, adAppPackageName, '\'', "");
        sb.append(clickTime);
        sb.append('}');
        return sb.toString();
    }
}
