// Stand-in for com.sdk.engine.IDParams (the unserved risk-control SDK): the device ids handed to the engine.
package com.sdk.engine;

public interface IDParams {

    String getOaid();
}
