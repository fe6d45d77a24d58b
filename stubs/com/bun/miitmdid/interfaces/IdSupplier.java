// Stand-in for com.bun.miitmdid.interfaces.IdSupplier (the unserved MSA OAID SDK): the device ids.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {

    boolean isSupported();

    String getOAID();
}
