// Stand-in for com.baidu.tts.f.g of the Baidu TTS SDK (not served; obfuscated name): the names of the authorisation parameters.
package com.baidu.tts.f;

public enum g {
    APP_CODE,
    API_KEY,
    SECRET_KEY
}
