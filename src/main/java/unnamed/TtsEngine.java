/*
 * Holder for the speech synthesis engine. Core keeps the context, synthesis mode, parameters and
 * engine state, and listener receives the callbacks. release clears only the listener and the
 * context; mode, params and state stay as they are.
 */
package unnamed;

import android.content.Context;

import com.baidu.tts.client.TtsMode;

import java.util.HashMap;
import java.util.Map;

/**
 * 语音合成 SDK（百度 TTS）的引擎：内核保存上下文、合成模式与参数，listener 接收合成回调
 */
public class TtsEngine {
    public final Core core = new Core();
    public ComponentContract listener;

    /** 释放引擎：不再回调，丢掉上下文 */
    public void release() {
        listener = null;
        core.context = null;
    }

    public static class Core {
        public Context context;
        public TtsMode mode;
        /**
         * Parameters are stored as strings, and a repeated key replaces the old value.
         */
        public final Map<String, String> params = new HashMap<>();
        public final EngineState state = new EngineState();

        public void setContext(Context context) {
            this.context = context;
        }

        public void setTtsMode(TtsMode mode) {
            this.mode = mode;
        }

        /** 切换模式后的引擎状态 */
        public EngineState b() {
            // Returns the same state object on every call.
            return state;
        }
    }
}
