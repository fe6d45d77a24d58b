/*
 * Describes an app entry by package name, name, id, description, icon and a settable integer
 * status; no method uses the type parameter.
 */
package unnamed;

public interface AppInfoProvider<T> {

    String getPackageName();

    //app 名称
    String getAppName();

    String getAppId();

    String getAppDescription();

    //app 图标
    String getAppIcon();

    int getStatus();

    void setStatus(int status);
}
