/*
 * Holds a TtsEngine and a few constant keys. setParam writes each key/value pair directly into the
 * params of the engine's core, so the pair applies to whatever reads those params later.
 */
package unnamed;

/**
 * 语音合成 SDK（百度 TTS）的合成器：持有引擎，设置合成参数
 */
public class ScopedHolder {
    public static volatile ScopedHolder instance;

    /** 未配置 appCode 时使用的默认值 */
    public static final int defaultAppCode = 0;
    public static final String audioKey = StringDecoder.decode("");
    public static final String paramKey = StringDecoder.decode("");
    public static final String paramValue = StringDecoder.decode("");

    public final TtsEngine engine = new TtsEngine();

    public void setParam(String key, String value) {
        engine.core.params.put(key, value);
    }
}
