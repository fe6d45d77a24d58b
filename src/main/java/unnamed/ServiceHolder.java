/*
 * Holds one CoreUtils built from the application context when the class is initialized.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;

public class ServiceHolder {

    public static CoreUtils instance = new CoreUtils(Utils.getApp());
}
