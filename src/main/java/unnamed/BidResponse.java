/*
 * Maps a bid response JSON with fastjson. JSONField binds the short keys nbr, token and seatbid to
 * readable fields, and each seat bid holds bids carrying nurl, lurl and price.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidResponse {

    @JSONField(name = "nbr")
    public String noBidReason;

    @JSONField(name = "token")
    public String token;

    @JSONField(name = "seatbid")
    public List<SeatBid> seatBids;

    public static class SeatBid {
        @JSONField(name = "bid")
        public List<Bid> bids;

        public static class Bid {
            @JSONField(name = "nurl")
            public String noticeUrl;

            @JSONField(name = "lurl")
            public String lossUrl;

            /**
             * Kept as the raw String from the JSON; callers must parse it themselves.
             */
            @JSONField(name = "price")
            public String price;

        }
    }

}
