/*
 * Runs when a chain's wait expires. If no load was requested yet, it logs and then either shows
 * the chain's fallback loader or hands control to the parent.
 */
package unnamed;

import com.xm.ark.base.utils.log.LogUtils;

/**
 * 逐层加载的一层超时：还没有展示时，先用已加载成功的备选广告，没有则交给下一层
 */
public final class AdLoadChainTimeoutTask implements Runnable {
    public final AdLoadChain chain;

    public AdLoadChainTimeoutTask(AdLoadChain chain) {
        this.chain = chain;
    }

    @Override
    public void run() {
        AdLoadChain chain = this.chain;
        // A chain that already requested a load ignores the timeout.
        if (chain.loadRequested) {
            return;
        }
        LogUtils.logi(chain.logTag, chain.logPrefix + StringDecoder.decode(""), false);
        if (chain.fallbackLoader != null) {
            // The fallback is marked as coming from the share pool and is put in front of the
            // loaders before it is shown.
            chain.isFromSharePool = true;
            chain.prependLoader(chain.fallbackLoader);
            chain.showAd(chain.fallbackLoader);
            // Set after showing, so a later run of this task returns early.
            chain.loadRequested = true;
        } else {
            chain.dispatchToParent();
        }
    }
}
