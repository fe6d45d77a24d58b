/*
 * Adapts one InfoData item to the InfoItem row interface, passing title requests and clicks
 * through to the wrapped data.
 */
package unnamed;

import android.view.View;

import com.xm.ark.content.base.info.InfoData;

/**
 * 资讯列表中的一条资讯
 */
public final class InfoDataWrapper implements InfoItem {

    public final InfoData data;

    public InfoDataWrapper(InfoData data) {
        this.data = data;
    }

    @Override
    public String getTitle() {
        return data.getTitle();
    }

    public void onClick(View view) {
        data.onClick(view);
    }
}
