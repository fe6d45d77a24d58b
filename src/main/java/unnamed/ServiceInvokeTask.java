/*
 * Runnable that passes its stored string to a reflectively found method of the component service.
 * run takes the service from ComponentHolder.getService, which may be the no-op fallback. It then
 * looks up a one-String method on a class loaded by name and invokes it on that service. The four
 * listed reflection exceptions are printed and swallowed, but unchecked ones such as
 * IllegalArgumentException propagate.
 */
package unnamed;

import com.tt.union.IComponentService;
import com.xm.ark.base.utils.log.LogUtils;

import java.lang.reflect.InvocationTargetException;

public final class ServiceInvokeTask implements Runnable {
    public final String param;

    public ServiceInvokeTask(String str) {
        this.param = str;
    }

    @Override // java.lang.Runnable
    public void run() {
        String TAG = StringDecoder.decode("");
        try {
            LogUtils.logd(TAG, StringDecoder.decode("") + this.param);
            IComponentService iComponentService = ComponentHolder.getService();
            Class<?> forName = Class.forName(StringDecoder.decode(""));
            // The loaded class must be a type the returned service implements; otherwise invoke
            // throws IllegalArgumentException.
            forName.getMethod(StringDecoder.decode(""), String.class).invoke(iComponentService, this.param);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e2) {
            e2.printStackTrace();
        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (InvocationTargetException e4) {
            e4.printStackTrace();
        }
    }
}
