// Stand-in for com.bun.miitmdid.interfaces.IIdentifierListener (the unserved MSA OAID SDK): told the device ids.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {

    void OnSupport(boolean isSupport, IdSupplier supplier);
}
