/*
 * On construction, sets up the shared text-to-speech SDK holder for online synthesis. It creates
 * the ScopedHolder singleton if needed and gives its engine the app context and a listener that
 * wraps this object. It sets the app code (only when it is 1 to 20 digits), the API key, the
 * secret key and two fixed parameters. It then switches the engine to online mode under the
 * holder's lock and passes the engine state to that state's handler, if one exists.
 */
package unnamed;

import android.content.Context;

import com.baidu.tts.client.TtsMode;

public class TtsConfigurator implements ComponentInterface {

    public static volatile TtsConfigurator instance;

    public ScopedHolder ttsSdk;

    public String appCode = StringConstants2.keyB;
    public String apiKey = StringConstants2.keyA;
    public String secretKey = StringConstants2.keyC;
    public boolean initialized;

    public TtsConfigurator() {
        Context context = AppHolder.Holder.INSTANCE.getContext();
        if (ScopedHolder.instance == null) {
            synchronized (ScopedHolder.class) {
                if (ScopedHolder.instance == null) {
                    ScopedHolder.instance = new ScopedHolder();
                }
            }
        }
        ttsSdk = ScopedHolder.instance;
        ttsSdk.engine.core.setContext(context);
        ComponentWrapper listener = new ComponentWrapper(this);
        TtsEngine engine = ttsSdk.engine;
        if (engine.listener != listener) {
            engine.listener = listener;
        }
        // "12345" matches and is sent, while "abc" or a 21-digit code does not match and no app
        // code is set.
        if (appCode != null && appCode.matches("^[0-9]{1,20}$")) {
            ttsSdk.setParam(com.baidu.tts.f.g.APP_CODE.name(), appCode);
        } else {
            int defaultCode = ScopedHolder.defaultAppCode;
        }
        ttsSdk.setParam(com.baidu.tts.f.g.API_KEY.name(), apiKey);
        ttsSdk.setParam(com.baidu.tts.f.g.SECRET_KEY.name(), secretKey);
        ttsSdk.setParam(ScopedHolder.audioKey, StringDecoder.decode("AQ=="));
        ttsSdk.setParam(ScopedHolder.paramKey, ScopedHolder.paramValue);
        ScopedHolder sdk = ttsSdk;
        TtsMode mode = TtsMode.ONLINE;
        // Holding the holder's lock keeps the mode change and the state notification together with
        // respect to other code that synchronizes on the same holder.
        synchronized (sdk) {
            TtsEngine modeEngine = sdk.engine;
            modeEngine.core.setTtsMode(mode.getTtsEnum());
            EngineState state = modeEngine.core.b();
            if (state != null) {
                com.baidu.tts.h.a.b handler = state.handler;
                if (handler != null) {
                    handler.a(state);
                }
            }
        }
    }

}
