package unnamed;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

/**
 * 用于json转换到map
 */
public class StringMapTypeReference extends TypeReference<HashMap<String, String>> {
}
