/*
 * One static helper that fills in a CityInfo and appends it to a list; the private constructor
 * prevents instances.
 */
package unnamed;

import com.obraren.database.bean.CityInfo;

import java.util.List;

/**
 * 组装城市列表的辅助方法
 */
public final class CityInfoHelper {

    private CityInfoHelper() {
    }

    /**
     * 填好城市信息并加入列表，返回下一个待填的城市
     */
    public static CityInfo appendCity(String cityCode, CityInfo info, String name, String district, String province,
                                      List<CityInfo> list, CityInfo previous) {
        // The passed-in info object is modified and then stored in the list, so the caller should
        // not reuse it afterwards.
        info.setCityCode(cityCode);
        info.setName__cn(name);
        info.setDistrict_cn(district);
        info.setProvince(province);
        list.add(info);
        // A fresh CityInfo is returned for the caller to fill on the next call.
        return new CityInfo();
    }
}
