/*
 * Supplies the OAID to the ID engine, reading AdSdkCore.mdidInfo at each call; the manager
 * argument is unused.
 */
package unnamed;

import com.sdk.engine.IDParams;

public class OaidParams implements IDParams {
    public OaidParams(RiskControlManager manager) {

    }

    @Override
    public String getOaid() {
        return AdSdkCore.mdidInfo.getOaid();
    }

}
