/*
 * Link in a ModuleBase chain that finds ad SDKs older than their required minimum. For each
 * CheckAdType it reads the SDK's static version fields by reflection. At the first type whose code
 * is below getMinVersionCode it shows warnings, schedules a delayed tip and returns true. Types
 * that cannot be read are skipped, and false means no readable type was too old.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.debug.check.CheckAdType;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/**
 * 调试广告检查器
 */
public class DebugAdCheckChecker extends ModuleBase {

    /**
     * Holds every CheckAdType constant, checked in declaration order.
     */
    public final List<CheckAdType> checkTypes;

    public DebugAdCheckChecker(ModuleBase next) {
        super(next);
        this.checkTypes = Arrays.asList(CheckAdType.values());
    }

    @Override
    public boolean isAvailable(Context context) {
        for (CheckAdType type : checkTypes) {
            String adClass = type.getFileName();
            AdVersionRegistry.LoadedAdConfig loadedAdConfig = new AdVersionRegistry.LoadedAdConfig();
            // 通过反射读取 SDK 中声明的版本号与版本名
            try {
                // A missing class or field, a non-static field, a null code or a value of the
                // wrong type all land in the catch, which nulls the config so the type is skipped.
                Class<?> configClass = Class.forName(adClass);
                Field codeField = configClass.getDeclaredField(StringDecoder.decode(""));
                Field nameField = configClass.getDeclaredField(StringDecoder.decode(""));
                codeField.setAccessible(true);
                nameField.setAccessible(true);
                Object code = codeField.get(null);
                Object versionName = nameField.get(null);
                loadedAdConfig.code = (Integer) code;
                loadedAdConfig.versionName = (String) versionName;
            } catch (Exception e) {
                loadedAdConfig = null;
            }
            // A code of 3000 against a minimum of 3100 falls through to the warning; 3100 or more,
            // or an unreadable config, moves on to the next type.
            if (loadedAdConfig == null || loadedAdConfig.code >= type.getMinVersionCode()) {
                continue;
            }

            String tips = StringDecoder.decode("") + type.getName() + StringDecoder.decode("") + type.getVersion();

            //十次弹窗提示
            Toast.makeText(context, tips, Toast.LENGTH_LONG).show();
            Toast.makeText(context, tips, Toast.LENGTH_LONG).show();
            Toast.makeText(context, tips, Toast.LENGTH_LONG).show();
            Toast.makeText(context, tips, Toast.LENGTH_LONG).show();
            Toast.makeText(context, tips, Toast.LENGTH_LONG).show();
            Toast.makeText(context, tips, Toast.LENGTH_LONG).show();
            Toast.makeText(context, tips, Toast.LENGTH_LONG).show();
            Toast.makeText(context, tips, Toast.LENGTH_LONG).show();
            Toast.makeText(context, tips, Toast.LENGTH_LONG).show();
            Toast.makeText(context, tips, Toast.LENGTH_LONG).show();

            // Returning here stops the loop, so later outdated types are not reported in this
            // call.
            backReboot(tips);
            return true;
        }
        return false;
    }

    private void backReboot(String tips) {
        // The follow-up tip runs on the UI thread after 10 * 1000 ms, ten seconds.
        ThreadUtils.runInUIThreadDelayed(new DelayedTipsTask(tips), 10 * 1000L);
    }
}
