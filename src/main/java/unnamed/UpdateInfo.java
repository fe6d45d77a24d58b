/*
 * Data holder for an app-update response; fastjson's JSONField binds each public field to the JSON
 * key of the same name.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class UpdateInfo {

    @JSONField(name = "version")
    public String version;

    @JSONField(name = "url")
    public String url;

    @JSONField(name = "forceUpdate")
    public boolean forceUpdate;

    @JSONField(name = "flag")
    public boolean flag;

    @JSONField(name = "docList")
    public String docList;

    @JSONField(name = "appVersionCode")
    public String appVersionCode;

}
