package unnamed;

import java.lang.reflect.Method;

public class TtsCallbackInterceptor extends MethodFilterInvocationHandler {
    @Override
    public void initMethodNames() {
        this.methodNames.add("setTtsListener");
    }

    // Replaces the listener argument with a wrapped one.
    @Override
    public Object handleMatchedCall(Object obj, Method method, Object[] args) {
        Logger2.log("CallbackInterceptor", AdLogFormatter.format("method=").append(method.getName()).toString());
        TtsListener ttsListener = (TtsListener) args[0];
        args[0] = (TtsListener) new TtsListenerWrapper(ttsListener).build();
        return DefaultValues.defaultResult;
    }
}
