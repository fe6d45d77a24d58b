/*
 * Forwards each ad event to one main listener first and then to every listener in a list, in list
 * order. Either the main listener or the list may be null, and a null one is skipped.
 * setAdListener swaps the main listener while the list reference stays fixed. The list is iterated
 * directly, so its contents at call time decide who hears an event, and an exception from one
 * listener stops delivery to those after it.
 */
package com.xm.ark.adcore.ad.listener;

import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import java.util.List;

/**
 * 把广告事件转发给一个主监听器和若干附加监听器
 */
public class SimpleAdListenerProxy implements IAdListener2 {

    /**
     * Not final, so setAdListener can replace or clear it between events.
     */
    private IAdListener adListener;
    /**
     * Held by reference, not copied, so later changes to the caller's list change who receives
     * later events.
     */
    private final List<IAdListener> adListeners;

    public SimpleAdListenerProxy(IAdListener adListener, List<IAdListener> adListeners) {
        this.adListener = adListener;
        this.adListeners = adListeners;
    }

    /**
     * Takes effect from the next event; passing null silences the main listener while the list
     * still receives events.
     */
    public void setAdListener(IAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void onAdLoaded() {
        // The main listener is called before the list, and every callback below follows this same
        // order.
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        if (adListeners != null) {
            for (IAdListener listener : adListeners) {
                listener.onAdLoaded();
            }
        }
    }

    @Override
    public void onAdFailed(String msg) {
        if (adListener != null) {
            adListener.onAdFailed(msg);
        }
        if (adListeners != null) {
            for (IAdListener listener : adListeners) {
                listener.onAdFailed(msg);
            }
        }
    }

    @Override
    public void onAdClicked() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
        if (adListeners != null) {
            for (IAdListener listener : adListeners) {
                listener.onAdClicked();
            }
        }
    }

    @Override
    public void onAdShowed() {
        if (adListener != null) {
            adListener.onAdShowed();
        }
        if (adListeners != null) {
            for (IAdListener listener : adListeners) {
                listener.onAdShowed();
            }
        }
    }

    @Override
    public void onAdShowFailed() {
        if (adListener != null) {
            // This overload reaches every non-null listener, unlike the ErrorInfo overload below.
            adListener.onAdShowFailed();
        }
        if (adListeners != null) {
            for (IAdListener listener : adListeners) {
                listener.onAdShowFailed();
            }
        }
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        // Only listeners that also implement IAdListener2 get the ErrorInfo; instanceof is false
        // for null, so no separate null check is needed.
        if (adListener instanceof IAdListener2) {
            ((IAdListener2) adListener).onAdShowFailed(errorInfo);
        }
        if (adListeners != null) {
            for (IAdListener listener : adListeners) {
                // The same filter applies to each list item: a plain IAdListener is skipped here
                // but still gets the no-argument onAdShowFailed.
                if (listener instanceof IAdListener2) {
                    ((IAdListener2) listener).onAdShowFailed(errorInfo);
                }
            }
        }
    }

    @Override
    public void onAdClosed() {
        if (adListener != null) {
            adListener.onAdClosed();
        }
        if (adListeners != null) {
            for (IAdListener listener : adListeners) {
                listener.onAdClosed();
            }
        }
    }

    @Override
    public void onVideoFinish() {
        if (adListener != null) {
            adListener.onVideoFinish();
        }
        if (adListeners != null) {
            for (IAdListener listener : adListeners) {
                listener.onVideoFinish();
            }
        }
    }

    @Override
    public void onRewardFinish() {
        if (adListener != null) {
            adListener.onRewardFinish();
        }
        if (adListeners != null) {
            for (IAdListener listener : adListeners) {
                listener.onRewardFinish();
            }
        }
    }

    @Override
    public void onStimulateSuccess() {
        if (adListener != null) {
            adListener.onStimulateSuccess();
        }
        if (adListeners != null) {
            for (IAdListener listener : adListeners) {
                listener.onStimulateSuccess();
            }
        }
    }

    @Override
    public void onSkippedVideo() {
        if (adListener != null) {
            adListener.onSkippedVideo();
        }
        if (adListeners != null) {
            for (IAdListener listener : adListeners) {
                listener.onSkippedVideo();
            }
        }
    }
}
