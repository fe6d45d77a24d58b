/*
 * Lazily created singleton held by InstanceHolder; building it reads the screen width and height
 * but keeps neither.
 */
package unnamed;

import com.blankj.utilcode.util.ScreenUtils;

public class ScreenInfo {

    private ScreenInfo() {
        // 读取屏幕的宽和高
        ScreenUtils.getScreenWidth();
        ScreenUtils.getScreenHeight();
    }

    public static class InstanceHolder {
        public static final ScreenInfo INSTANCE = new ScreenInfo();
    }
}
