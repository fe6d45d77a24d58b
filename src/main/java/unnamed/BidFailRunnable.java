/*
 * Runs when a bid fails. If the requester has not timed out, it moves on to the next ad source and
 * records the failure as the code and the message joined by a decoded separator.
 */
package unnamed;

/**
 * 竞价失败：未超时则加载下一个广告源并上报失败
 */
public final class BidFailRunnable implements Runnable {

    public final BidRequester.BidListener listener;
    public final String code;
    public final String message;

    public BidFailRunnable(BidRequester.BidListener listener, String code, String message) {
        this.listener = listener;
        this.code = code;
        this.message = message;
    }

    @Override
    public final void run() {
        BidRequester requester = listener.requester;
        // After a timeout both steps are skipped, so a late failure neither starts another source
        // nor is recorded.
        if (!requester.isTimeOut) {
            requester.loadNext();
            requester.loadFailStat(code + StringDecoder.decode("") + message);
        }
    }
}
