/*
 * Holds one handler reference and has no logic of its own.
 */
package unnamed;

/**
 * 语音合成引擎切换模式后的状态，交给它的处理者推进
 */
public class EngineState {
    public com.baidu.tts.h.a.b handler;
}
