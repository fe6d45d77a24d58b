/*
 * Adapts one Baidu IBasicCPUData item to the InfoData interface, passing the title lookup and
 * click handling straight to that item.
 */
package unnamed;

import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.xm.ark.content.base.info.InfoData;
import com.xm.ark.content.base.model.ContentConfig;

/**
 * 百度的一条资讯
 */
public final class BaiduInfoData implements InfoData {

    public final IBasicCPUData data;
    /**
     * Left null by the constructor; only data is filled in at construction.
     */
    public ContentConfig config;

    public BaiduInfoData(IBasicCPUData data) {
        this.data = data;
    }

    @Override
    public String getTitle() {
        return data.getTitle();
    }

    @Override
    public void onClick(View view) {
        data.handleClick(view);
    }
}
