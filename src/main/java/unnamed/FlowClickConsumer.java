/*
 * Rx consumer that ignores the emitted value. Each emission opens the item's click URL through
 * StatsTracker, using the application from Utils.getApp.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import com.obraren.weather.health.bean.InfoFlow;

import io.reactivex.functions.Consumer;

/**
 * 穿衣资讯点击：打开资讯链接
 */
public final class FlowClickConsumer implements Consumer<Object> {
    public final InfoFlow item;

    public FlowClickConsumer(InfoFlow item) {
        this.item = item;
    }

    @Override
    public final void accept(Object o) {
        StatsTracker.openLink(item.getClickUrl(), Utils.getApp());
    }
}
