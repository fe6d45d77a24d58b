/*
 * Names the Intent extra keys used by content screens, from the data payload and config to the
 * channel, session and content ids; each value comes from StringDecoder.decode.
 */
package com.xm.ark.content.base.model.constants;

import unnamed.StringDecoder;

/**
 * intentData
 */
public interface IntentExtra {
    String DATA = StringDecoder.decode("");
    String CHANNEL_ID = StringDecoder.decode("");
    String SESSION_ID = StringDecoder.decode("");
    String CONTENT_ID = StringDecoder.decode("");
    String BACK = StringDecoder.decode("");
    String TITLE = StringDecoder.decode("");
    String CONFIG = StringDecoder.decode("");
}
