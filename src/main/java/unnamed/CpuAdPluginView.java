/*
 * Holds the state of one Baidu CpuAdView plugin: its InfoRequest host, the view, the container and
 * the loading state it receives. setLoading only stores that state object. The other fields are
 * public and are not assigned anywhere in this class.
 */
package unnamed;

import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.CpuAdView;
import com.xm.ark.content.base.IPluginViewState;
import com.xm.ark.content.base.IPluginWithViewState;

public final class CpuAdPluginView implements IPluginWithViewState {

    /**
     * 插件宿主
     */
    public final InfoRequest pluginHost;

    /**
     * 百度信息流管理类
     */
    public CpuAdView cpuAdView;

    /**
     * 信息流容器
     */
    public FrameLayout container;

    /**
     * 插件加载状态
     */
    public IPluginViewState loadingState;
    /**
     * Plain flag that defaults to false; nothing in this class changes it.
     */
    public boolean loading;

    public CpuAdPluginView(InfoRequest pluginHost) {
        this.pluginHost = pluginHost;
    }

    @Override
    public void setLoading(final IPluginViewState loadingState) {
        this.loadingState = loadingState;
    }
}
