/*
 * Declares fifteen String constants inside an annotation type that has no elements, so the type
 * only groups shared named values.
 */
package com.xm.ark.adcore.web.appOffer.constant;

import unnamed.StringDecoder;

/**
 * Fields of an annotation type are implicitly public static final. Each value is computed by
 * StringDecoder.decode when the type is initialized rather than inlined, so none is a compile-time
 * constant and none can be a switch case label.
 */
public @interface AppOfferType {
    public static final String ACTION_DOWNLOAD_START = StringDecoder.decode("");
    public static final String ACTION_DOWNLOAD_STOP = StringDecoder.decode("");
    public static final String ACTION_INSTALL_APP = StringDecoder.decode("");
    public static final String ACTION_OPEN_APP = StringDecoder.decode("");
    public static final String ACTION_REQUEST_PERMISSIONS = StringDecoder.decode("");
    public static final String APP_INFO = StringDecoder.decode("");
    public static final String DENIED_AGAIN = StringDecoder.decode("");
    public static final String DENIED_INIT = StringDecoder.decode("");
    public static final String DOWNLOAD_ERROR = StringDecoder.decode("");
    public static final String DOWNLOAD_FINISH = StringDecoder.decode("");
    public static final String DOWNLOAD_ING = StringDecoder.decode("");
    public static final String DOWNLOAD_NEED = StringDecoder.decode("");
    public static final String DOWNLOAD_WAIT = StringDecoder.decode("");
    public static final String INSTALLED_APP = StringDecoder.decode("");
    public static final String INSTALLED_APP_OUTSIDE = StringDecoder.decode("");
}
