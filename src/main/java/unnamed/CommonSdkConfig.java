package unnamed;

import android.app.Activity;

import com.quavafen.template.module.main.MainActivity;

/**
 * 交给广告 SDK 的宿主配置
 */
public class CommonSdkConfig {
    /**
     * 宿主首页（SDK 从它的页面返回宿主时打开）
     */
    public static Class<? extends Activity> mainActivityClass = MainActivity.class;
}
