// Stand-in for com.baidu.tts.h.a.b of the Baidu TTS SDK (not served; obfuscated name): the handler that moves the synthesis engine to a new state.
package com.baidu.tts.h.a;

import unnamed.EngineState;

public class b {

    /** Applies the engine's new state; the stand-in engine has nothing to apply. */
    public void a(EngineState state) {
    }
}
