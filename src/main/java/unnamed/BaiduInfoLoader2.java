/*
 * Creates one BaiduInfoFragment per channel id, putting the channel id and content config into the
 * fragment's arguments and setting the InfoParams directly on the fragment.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.xm.ark.content.baidu.BaiduInfoFragment;
import com.xm.ark.content.base.info.InfoLoader;
import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.model.constants.IntentExtra;

/**
 * 百度资讯加载器：每个频道一个 {@link BaiduInfoFragment}
 */
public final class BaiduInfoLoader2 implements InfoLoader {

    public final InfoParams params;
    public final ContentConfig config;

    public BaiduInfoLoader2(Context context, InfoParams params, ContentConfig config) {
        this.params = params;
        this.config = config;
    }

    @Override
    public Fragment loadFragment(String channelId) {
        BaiduInfoFragment fragment = new BaiduInfoFragment();
        Bundle arguments = new Bundle();
        // Channel id and config go into the arguments bundle, which Android keeps when it
        // recreates the fragment.
        arguments.putString(IntentExtra.CHANNEL_ID, channelId);
        arguments.putSerializable(IntentExtra.CONFIG, config);
        fragment.setArguments(arguments);
        // Set as a plain field, so every fragment from this loader shares the same InfoParams
        // object.
        fragment.infoParams = params;
        return fragment;
    }
}
