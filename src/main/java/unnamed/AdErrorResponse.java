/*
 * Data holder that fastjson fills from an ad error reply, mapping three snake-case JSON keys onto
 * Java fields on top of the base response.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AdErrorResponse extends BaseAdResponse {

    @JSONField(name = "error_type")
    public String errorType;

    @JSONField(name = "adpos_id")
    public String adposId;

    @JSONField(name = "result_info")
    public String resultInfo;

    public AdErrorResponse() {
    }
}
