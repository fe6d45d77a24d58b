/*
 * Shared Volley error listener that ignores the error's details and posts a UserEvent with code 13
 * to the default EventBus.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.common.account.UserEvent;

import org.greenrobot.eventbus.EventBus;

public final class UserEventErrorListener implements Response.ErrorListener {
   
    public static final UserEventErrorListener INSTANCE = new UserEventErrorListener();
    
    @Override
    public final void onErrorResponse(VolleyError error) {
    	EventBus.getDefault().post(new UserEvent(13));
    }

}
