// Stand-in for wendu.dsbridge.DWebView (DSBridge, not served): a WebView whose page calls the registered objects' @JavascriptInterface methods through _dsbridge.call(method, json).
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DWebView extends WebView {

    private static final String CALLBACK_KEY = "_dscbstub";

    private final List<Object> javascriptObjects = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String args) {
                return DWebView.this.call(methodName, args);
            }
        }, "_dsbridge");
    }

    public void setJavascriptInterface(Object object) {
        javascriptObjects.clear();
        javascriptObjects.add(object);
    }

    public void addJavascriptInterface(Object object) {
        javascriptObjects.add(object);
    }

    public boolean checkMethod(String name) {
        for (Object object : javascriptObjects) {
            for (Method method : object.getClass().getMethods()) {
                if (method.getName().equals(name) && method.isAnnotationPresent(JavascriptInterface.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void evaluateJavascript(final String script) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(script, null);
            }
        });
    }

    /**
     * 页面的一次调用：args 为 JSON，带回调名时按异步方法 (JSONObject, CompletionHandler) 调用，否则按同步方法 (JSONObject) 调用
     */
    public String call(String methodName, String args) {
        try {
            JSONObject arg = new JSONObject(args == null || args.isEmpty() ? "{}" : args);
            final String callback = arg.has(CALLBACK_KEY) ? (String) arg.remove(CALLBACK_KEY) : null;
            for (Object object : javascriptObjects) {
                if (callback != null) {
                    Method method = findMethod(object, methodName, JSONObject.class, CompletionHandler.class);
                    if (method != null) {
                        method.invoke(object, arg, new CompletionHandler<Object>() {
                            @Override
                            public void complete(Object retValue) {
                                evaluateJavascript(callback + "(" + JSONObject.quote(String.valueOf(retValue)) + ");delete window." + callback);
                            }

                            @Override
                            public void complete() {
                                evaluateJavascript(callback + "();delete window." + callback);
                            }

                            @Override
                            public void setProgressData(Object value) {
                                evaluateJavascript(callback + "(" + JSONObject.quote(String.valueOf(value)) + ")");
                            }
                        });
                        return "";
                    }
                }
                Method method = findMethod(object, methodName, JSONObject.class);
                if (method != null) {
                    Object result = method.invoke(object, arg);
                    return result == null ? "" : String.valueOf(result);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static Method findMethod(Object object, String name, Class<?>... types) {
        try {
            Method method = object.getClass().getMethod(name, types);
            return method.isAnnotationPresent(JavascriptInterface.class) ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
