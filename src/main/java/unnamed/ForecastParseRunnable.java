/*
 * Turns a bid response into a price result. Unless the requester already timed out, the first bid
 * of the first seat bid supplies the price, which is passed on with its notice and loss URLs. Any
 * other outcome posts a failure to the UI thread.
 */
package unnamed;

import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.List;

/**
 * 竞价响应解析任务
 */
public final class ForecastParseRunnable implements Runnable {
    public final BidRequester.BidListener listener;
    public final BidResponse result;

    @Override
    public final void run() {
        BidRequester.BidListener bidListener = listener;
        BidResponse response = result;
        // A response arriving after the timeout is dropped without a success or failure callback.
        if (bidListener.requester.isTimeOut) {
            return;
        }

        String token = response.token;
        List<BidResponse.SeatBid> seatBids = response.seatBids;
        if (null != seatBids && !seatBids.isEmpty()) {
            List<BidResponse.SeatBid.Bid> bids = seatBids.get(0).bids;
            if (null != bids && !bids.isEmpty()) {
                BidResponse.SeatBid.Bid bid = bids.get(0);

                String price = bid.price;
                if (null != price) {
                    try {
                        // The price is divided by 100 to give ecpm, so "250" becomes 2.5. A
                        // non-numeric price throws and falls through to the failure path.
                        Double ecpm = Double.parseDouble(price) / 100.0D;
                        // Success is reported on the current thread, unlike failure.
                        bidListener.requester.onBidSuccess(token, ecpm, bid.noticeUrl, bid.lossUrl);
                        return;
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        String noBidReason = response.noBidReason;
        String message = StringDecoder.decode("");

        // The response's no-bid reason travels with the failure.
        ThreadUtils.runInUIThread(new BidFailRunnable(bidListener, noBidReason, message));
    }

    public ForecastParseRunnable(BidRequester.BidListener listener, BidResponse result) {
        this.listener = listener;
        this.result = result;
    }
}
