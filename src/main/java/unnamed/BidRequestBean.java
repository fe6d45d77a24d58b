/*
 * Bid request body: a bid token and the list of slots taking part.
 */
package unnamed;

import java.util.List;

/**
 * 竞价请求：广告源的竞价凭证和参与竞价的广告位
 */
public class BidRequestBean {
    public String token;
    public List<String> slotList;
}
