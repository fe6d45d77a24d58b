/*
 * Runnable that carries out a logout. It notifies the privacy-policy listener if one is set,
 * clears two stored privacy values through the PrivacyManager's prefs, and re-enables ads. It then
 * resets the CacheManager singleton's flags, finishes every activity and schedules ExitRunnable on
 * the UI thread. The exit is posted 100 ms later rather than run inline, so it comes after the
 * finish calls have been issued.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.base.utils.thread.ThreadUtils;

public class LogoutTask implements Runnable{

    public final PrivacyManager editor;
    public final Activity activity;

    public LogoutTask(PrivacyManager editor, Activity activity) {
        this.editor = editor;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The listener is cast to BaseAppInitializer.FinishCallback, so a listener of any other
        // type would throw ClassCastException here.
        SceneAdParams sceneAdParams = AdSdkCore.sceneAdParams;
        if (sceneAdParams != null && sceneAdParams.getPrivacyPolicyListener() != null) {
            ((BaseAppInitializer.FinishCallback) sceneAdParams.getPrivacyPolicyListener()).onFinish();
        }

        //1、重置本地配置
        editor.prefs.putBoolean(StringDecoder.decode(""), false);
        editor.prefs.putString(StringDecoder.decode(""), null);


        int defaultState = LogoutHintActivity.DEFAULT_STATE;

        AdSdkCore.setAdEnabled(true);

        //重置状态
        CacheManager.getInstance().initialized = false;
        CacheManager.getInstance().setRunning(false);

        //2、关闭业务界面
        ActivityUtils.finishAllActivities();

        //3、延迟执行退出
        ThreadUtils.runInUIThreadDelayed(ExitRunnable.INSTANCE, 100L);
    }
}
