package unnamed;

import com.xm.ark.base.common.BaseEvent;

/**
 * <p>String 事件</p>
 */
public class StringEvent extends BaseEvent<String> {
}
