// Stand-in for com.sdk.engine.AIDParams (the unserved risk-control SDK): the parameters of RiskControlEngine.init.
package com.sdk.engine;

public class AIDParams {

    private IDParams idParams;

    public void setIDParams(IDParams idParams) {
        this.idParams = idParams;
    }
}
