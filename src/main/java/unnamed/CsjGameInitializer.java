/*
 * Contract whose single method sets up the module from the Application object.
 */
package unnamed;

import android.app.Application;

/**
 * 穿山甲小游戏模块的初始化入口（模块存在时按类名反射创建）
 */
public interface CsjGameInitializer {

    void init(Application application);
}
