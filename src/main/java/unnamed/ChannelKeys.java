/*
 * Holds two static string keys, each produced once by StringDecoder when the class loads.
 */
package unnamed;

public class ChannelKeys {
    public static String primaryKey = StringDecoder.decode("");
    public static String secondaryKey = StringDecoder.decode("");
}
