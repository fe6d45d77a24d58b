package unnamed;

/** Reports a load failure and moves on to the next ad unless the load has timed out. */
public final class LoadTimeoutTask implements Runnable {
  public final BaseAdWrapper ad;
  public final String reason;
  public final String detail;

  public LoadTimeoutTask(BaseAdWrapper biddingCsjAd, String str, String str2) {
    this.ad = biddingCsjAd;
    this.reason = str;
    this.detail = str2;
  }

  @Override
  public final void run() {
    BaseAdWrapper biddingCsjAd = ad;
    String str = reason;
    String str2 = detail;

    if (!biddingCsjAd.isTimeOut) {
      biddingCsjAd.loadNext();
      biddingCsjAd.loadFailStat(str + StringDecoder.decode("") + str2);
      biddingCsjAd.reportLossStat();
    }
  }
}
