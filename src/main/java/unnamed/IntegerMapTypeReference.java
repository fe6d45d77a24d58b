/*
 * Fastjson type token that captures Map<Integer, Integer> as the target type for parsing.
 */
package unnamed;

import com.alibaba.fastjson.TypeReference;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

import java.util.Map;

public class IntegerMapTypeReference extends TypeReference<Map<Integer, Integer>> {

    public IntegerMapTypeReference(GlobalConfigBean.AdShowLimitConfig config) {

    }
}
