/*
 * A plain mutable name and value pair of strings.
 */
package unnamed;

public class  StringPair {
    //键
    public String name = "";
    //值
    public String value = "";

    /**
     * The empty defaults are overwritten here, even when null is passed.
     */
    public StringPair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
