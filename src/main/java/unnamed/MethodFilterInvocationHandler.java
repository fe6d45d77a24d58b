/*
 * Answers proxied calls by method name: only names in methodNames reach handleMatchedCall, and any
 * other call, like any default-method call, returns DefaultValues.NO_VALUE. Matching ignores
 * parameters, so all overloads of a listed name are handled alike.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public abstract class MethodFilterInvocationHandler implements MethodInterceptor {

    public List<String> methodNames = new ArrayList<>();

    /**
     * Runs before a subclass's own field initializers, so initMethodNames must not rely on
     * subclass fields.
     */
    public MethodFilterInvocationHandler() {
        initMethodNames();
    }

    /**
     * Fills the list of method names to handle.
     */
    public abstract void initMethodNames();

    /**
     * Handles a call to one of the listed methods.
     */
    public abstract Object handleMatchedCall(Object proxy, Method method, Object[] args);

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String methodName = method.getName();
        if (methodNames.contains(methodName)) {
            return handleMatchedCall(proxy, method, args);
        }

        return DefaultValues.NO_VALUE;
    }

    @Override
    public Object invokeDefault(Object proxy, Method method, Object[] args, Object defaultObj) {
        return DefaultValues.NO_VALUE;
    }
}
