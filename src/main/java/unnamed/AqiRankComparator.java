/*
 * Orders AQI rank beans by their aqi value, ascending or descending as chosen at construction.
 */
package unnamed;

import com.obraren.weather.AirQualityTopActivity;
import com.obraren.weather.model.bean.AqiRankBean;

import java.util.Comparator;

/**
 * 排名对比器
 */
public class AqiRankComparator implements Comparator {

    public final boolean mDescend;

    public AqiRankComparator(AirQualityTopActivity activity, boolean descend) {
        mDescend = descend;
    }

    @Override
    public int compare(Object o1, Object o2) {
        AqiRankBean left = (AqiRankBean) o1;
        AqiRankBean right = (AqiRankBean) o2;
        // With left aqi 80 and right 50, descending returns 50 - 80 = -30, so 80 sorts first.
        return mDescend ? (right.aqi - left.aqi) : (left.aqi - right.aqi);
    }
}
