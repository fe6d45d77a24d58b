// Stand-in for com.baidu.tts.client.TtsMode of the Baidu TTS SDK (not served): the synthesis mode.
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE,
    MIX;

    /** The SDK's internal form of the mode; the stand-in has no other form. */
    public TtsMode getTtsEnum() {
        return this;
    }
}
