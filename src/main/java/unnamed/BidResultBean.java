/*
 * Holds one bid response parsed by fastjson: each @JSONField name maps a JSON key onto the public
 * field, covering the win and loss notice URL lists, price, adm, status code, reason and desc.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidResultBean{
    @JSONField(name = "loss_notice_url")
    public List<String> loss_notice_url;
    @JSONField(name = "reason")
    public String reason;
    @JSONField(name = "status_code")
    public String status_code;
    @JSONField(name = "desc")
    public String desc;
    @JSONField(name = "adm")
    public String adm;
    @JSONField(name = "price")
    public String price;
    @JSONField(name = "win_notice_url")
    public List<String> win_notice_url;
}
