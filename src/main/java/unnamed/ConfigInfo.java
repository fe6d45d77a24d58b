/*
 * Plain holder for an item's id, name, URL and description, where description starts with a
 * default value.
 */
package unnamed;

public class ConfigInfo {
    /**
     * ID
     */
    public String id;

    /**
     * 说明信息
     */
    public String description = StringDecoder.decode("");

    /**
     * URL
     */
    public String url;

    /**
     * NAME
     */
    public String name;
}
