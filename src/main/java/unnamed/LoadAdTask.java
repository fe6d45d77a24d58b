/*
 * Runnable that loads the group's head loader and then records one unit request for the group's ad
 * code on its ad worker. An empty group does nothing.
 */
package unnamed;

/**
 * 在主线程加载广告单元的加载器
 */
public final class LoadAdTask implements Runnable {
    public final AdLoaderGroup group;

    public LoadAdTask(AdLoaderGroup group) {
        this.group = group;
    }

    @Override
    public final void run() {
        AdLoaderGroup group = this.group;
        if (group.isEmpty()) {
            return;
        }
        group.head.load();
        group.adWorker.addUnitRequestNum(group.adCodeKey);
    }
}
