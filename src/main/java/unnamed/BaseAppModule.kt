/*
 * Base for app modules that hold the Application and set themselves up in initialize().
 */
package unnamed

import android.app.Application

/**
 * 组件的基类
 */
abstract class BaseAppModule(application: Application) {

    var application : Application = application
    /**
     * 初始化函数
     */
    abstract fun initialize()

}
