/*
 * Single-method callback that receives a Date from its caller.
 */
package unnamed;

import java.util.Date;

public interface DateCallback {
    void accept(Date data);
}
