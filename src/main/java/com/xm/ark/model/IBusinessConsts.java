/*
 * Holds one shared string key, built once when the interface loads.
 */
package com.xm.ark.model;

import unnamed.StringDecoder;

public interface IBusinessConsts {

    String KEY_BACK_ROUTE = StringDecoder.decode("");
}
