/*
 * ARouter-registered web tool service whose loadLaunchHandles finds protocol handlers through
 * ServiceLoader and links them into a chain, with the head kept in LaunchInterceptor.launcher.
 * init does nothing.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.router.service.IToolWebFunctionService;
import com.obraren.tool.web.BaseModuleProtocolHandle;

import java.util.Iterator;
import java.util.ServiceLoader;

@Route(path = "/toolwebview/provider/webviewService")
public class WebviewServiceProvider implements IToolWebFunctionService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void loadLaunchHandles(Context context) {
        try {
            Iterable<BaseModuleProtocolHandle> handles =  ServiceLoader.load(BaseModuleProtocolHandle.class,context.getClassLoader());
            Iterator<BaseModuleProtocolHandle> iterator = handles.iterator();
            LaunchHandler bef = null;
            while (iterator.hasNext()) {
                BaseModuleProtocolHandle next = iterator.next();
                // Each provider is cast to LaunchHandler. A provider of another type throws
                // ClassCastException, which the catch prints, and linking stops at that point.
                LaunchHandler launchHandle = (LaunchHandler)next;
                Log.d(StringDecoder.decode(""),next.getClass().getSimpleName());
                // While launcher is null, the first handler becomes the head and each later
                // handler is attached after the previous one. If launcher was already set by an
                // earlier call, bef is null for the first handler found, so that handler is not
                // linked to anything. Only the handlers after it chain from it.
                if(LaunchInterceptor.launcher == null){
                    LaunchInterceptor.launcher = launchHandle;
                }
                else if(bef != null){
                    bef.setNextLaunchHandle(launchHandle);
                }
                bef = launchHandle;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
