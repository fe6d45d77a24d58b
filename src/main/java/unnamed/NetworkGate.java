package unnamed;

public class NetworkGate {

    public static boolean enabled = false;


    public static boolean isNetworkAllowed() {
        if (!enabled) return false;
        String filePath = LocalFileCache.getFilePath();
        if (filePath.isEmpty()) {
            String netMode;
            if (ServiceRouter.getInstance().getNetConfig().getNetMode() == 0) {
                netMode = ServiceRouter.getInstance().getNetConfig().getTestHost();
            } else {
                netMode = ServiceRouter.getInstance().getNetConfig().getReleaseHost();
            }
            return netMode.contains(StringDecoder.decode("RVRBQQ=="));

        } else {
            return filePath.contains(StringDecoder.decode("RVRBQQ=="));
        }

    }
}
