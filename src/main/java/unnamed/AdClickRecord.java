/*
 * Holds one ad click: the ad's app package name, the click time, and the whole ad statistics bean
 * serialized to JSON by Gson. Only the package name and click time carry explicit JSON field
 * names.
 */
package unnamed;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.annotations.SerializedName;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

public class AdClickRecord {
    @SerializedName("adAppPackageName")
    public String adAppPackageName;
    @SerializedName("clickTime")
    public long clickTime;
    public String extraInfo;

    public AdClickRecord() {
    }

    /** 点击记录：点击的应用包名、点击时间，extraInfo 为广告统计信息的 json */
    public AdClickRecord(StatisticsAdBean statisticsAdBean, long clickTime) {
        this.adAppPackageName = statisticsAdBean.getAdAppPackageName();
        this.clickTime = clickTime;
        this.extraInfo = GsonUtils.toJson(statisticsAdBean);
    }

    @Override
    public String toString() {
        // The string shows only the package name and click time and ends with a brace; extraInfo
        // is left out.
        final StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        AdLogFormatter.appendField(sb, adAppPackageName, '\'', "");
        sb.append(clickTime);
        sb.append('}');
        return sb.toString();
    }
}
