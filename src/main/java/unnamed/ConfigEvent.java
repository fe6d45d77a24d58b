/*
 * Event that carries a ConfigBean payload and an int event code, both handed straight to
 * BaseEvent.
 */
package unnamed;

import com.xm.ark.adcore.config.data.ConfigBean;
import com.xm.ark.base.common.BaseEvent;

public class ConfigEvent extends BaseEvent<ConfigBean> {
    public ConfigEvent(int eventCode, ConfigBean actualEvent) {
        super(eventCode, actualEvent);
    }
}
