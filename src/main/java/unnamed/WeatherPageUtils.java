/*
 * Holds page type strings assigned in a static block and finds a weather page entry by its type.
 */
package unnamed;

import com.blankj.utilcode.util.CollectionUtils;
import com.obraren.weather.model.bean.PageConfigBean;

import java.util.List;

public class WeatherPageUtils {
    public static String pageTypeA;
    public static String pageTypeB;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        pageTypeA = StringDecoder.decode("");
        pageTypeB = StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static PageConfigBean.WeatherPageDTO findPageByType(List<PageConfigBean.WeatherPageDTO> pageList,String pageType){
        // A null or empty list returns null, the same result as a list with no match.
        if (CollectionUtils.isEmpty(pageList)){
            return null;
        }
        for (int k =0 ;k< pageList.size();k++){
            // The first match in list order wins; with a non-empty list pageType must not be null,
            // while entries with a null type simply never match.
            if (pageType.equals(pageList.get(k).type)){
                return pageList.get(k);
            }
        }
        return null;
    }
}
