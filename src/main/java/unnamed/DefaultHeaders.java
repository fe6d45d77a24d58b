package unnamed;

import java.util.HashMap;
import java.util.Map;

public class DefaultHeaders implements ParamResolver {
    @Override
    public Map<String, String> resolve(String str) {
        return new HashMap<>();
    }
}
