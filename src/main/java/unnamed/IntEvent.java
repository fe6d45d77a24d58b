/*
 * An event that carries one int, passed to BaseEvent's constructor.
 */
package unnamed;

import com.xm.ark.base.common.BaseEvent;

public class IntEvent extends BaseEvent {

    public IntEvent(int data) {
        super(data);
    }

}
