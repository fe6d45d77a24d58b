/*
 * Decides whether network use is allowed: false while the static enabled flag is off, otherwise
 * true only when the chosen address contains a fixed decoded marker.
 */
package unnamed;

public class NetworkGate {

    public static boolean enabled = false;


    public static boolean isNetworkAllowed() {
        if (!enabled) return false;
        String filePath = LocalFileCache.getFilePath();
        // An empty cached file path falls back to the tool config: the server URL when net mode is
        // 0, the API host otherwise.
        if (filePath.isEmpty()) {
            String netMode;
            if (ServiceRouter.getInstance().getToolConfigService().getNetMode() == 0) {
                netMode = ServiceRouter.getInstance().getToolConfigService().getServerUrl();
            } else {
                netMode = ServiceRouter.getInstance().getToolConfigService().getApiHost();
            }
            return netMode.contains(StringDecoder.decode("RVRBQQ=="));

        } else {
            return filePath.contains(StringDecoder.decode("RVRBQQ=="));
        }

    }
}
