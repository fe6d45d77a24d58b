/*
 * On any failed network request, posts a UserEvent with code 3 to the default EventBus and
 * discards the error details; one stateless instance is shared.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.common.account.UserEvent;

import org.greenrobot.eventbus.EventBus;

public final class UserEventErrorListener3 implements Response.ErrorListener {
    public static final UserEventErrorListener3 instance =
            new UserEventErrorListener3();

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        EventBus.getDefault().post(new UserEvent(3));
    }
}
