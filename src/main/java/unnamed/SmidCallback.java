package unnamed;

import com.ishumei.smantifraud.SmAntiFraud;
import com.xm.ark.base.utils.MMKVUtils;

public class SmidCallback implements SmAntiFraud.IServerSmidCallback {
    public final ConfigCache2 owner;

    public SmidCallback(ConfigCache2 owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String smid) {
        if (this.owner.isUsable(smid) && !smid.equals(this.owner.cachedValue)) {
            this.owner.cachedValue = smid;
            MMKVUtils.mmkvWithID(StringDecoder.decode("")).putString(StringDecoder.decode(""), smid);
        }
    }

    @Override
    public void onError(int errorCode) {
    }
}
