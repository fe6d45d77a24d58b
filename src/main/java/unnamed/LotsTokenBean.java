/*
 * Plain fastjson bean bound to the JSON fields adsLots and token.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class LotsTokenBean {

    @JSONField(name = "adsLots")
    public List<String> adsLots;

    @JSONField(name = "token")
    public String token;

}
