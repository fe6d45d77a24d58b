/*
 * Event carrying an integer code and a StringPair payload, both handed unchanged to BaseEvent.
 */
package unnamed;

import com.xm.ark.base.common.BaseEvent;

public class CommonEvent extends BaseEvent<StringPair>
{
    
    public CommonEvent(int what, StringPair pair)
    {
        super(what, pair);
    }
}
