/*
 * Maps a loader's position type to an AdSourceType by searching all enum values in order and
 * returning the first one whose getType matches. When two values share a type number, the earlier
 * one wins.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.global.AdSourceType;

/**
 * 加载器没有声明广告类型时，按其广告位配置的 positionType 得出广告类型
 */
public final class SourceTypeResolver {

    private SourceTypeResolver() {
    }

    /**
     * @return positionType 对应的广告类型，没有对应时为 OTHER
     */
    public static AdSourceType resolveSourceType(AdLoader loader) {
        int positionType = loader.getPositionType();
        for (AdSourceType type : AdSourceType.values()) {
            if (type.getType() == positionType) {
                return type;
            }
        }
        return AdSourceType.OTHER;
    }
}
