/*
 * Static, mutable app-wide settings: a context slot, the starter icon and popup layout resources,
 * and the job service class name.
 */
package unnamed;

import android.content.Context;

import com.application.page.R;
import com.squareup.JobService;

public class AppStaticConfig {

    /**
     * Not assigned in this class.
     */
    public static  Context context;

    public static int starterIconRes = R.drawable.activity_starter_fix;

    // 气泡布局资源文件
    public static int popupLayoutRes = R.layout.popup_headsup;

    // 工作服务类名
    public static String jobServiceName = JobService.class.getName();

}
