/*
 * Registers speak and synthesize as the filtered method names; each matched call logs a statistics
 * line and returns DefaultValues.DEFAULT_RESULT.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * 拦截 speak 与 synthesize 调用
 */
public class StatisticsInterceptor extends MethodFilterInvocationHandler {

    @Override
    public void initMethodNames() {
        methodNames.add("speak");
        methodNames.add("synthesize");
    }

    @Override
    public Object handleMatchedCall(Object proxy, Method method, Object[] args) {
        Logger2.log("StatisticsInterceptor", "statistics");
        return DefaultValues.DEFAULT_RESULT;
    }

}
