/*
 * Nests a one-method listener that receives the chosen CityInfo; the outer interface declares
 * nothing itself.
 */
package unnamed;

import com.obraren.database.bean.CityInfo;

/**
 * 聊天页取得城市后的回调
 */
public interface CityChatContract {

    interface CitySelectListener {
        void onCitySelected(CityInfo info);
    }
}
