/*
 * Supplies app identity values to a statistics service registered under a router path. Each value
 * is read from the shared config holder in AppHelper at call time. Most getters return a stored
 * field unchanged. The channel getter instead runs the stored channel through StringLookup, logs
 * the outcome, and returns either the looked-up value or a string built from the raw channel.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.router.service.IStatisticsService;
import com.xm.ark.support.functions.widget.Logger;

@Route(path = "/toolstatistics/statistics")
public class StatisticsService implements IStatisticsService {

  @Override
  public String getProductId() {
    return AppHelper.configHolder.productId;
  }

  @Override
  public String getAppName() {
    return AppHelper.configHolder.appName;
  }

  @Override
  public String getVersionName() {
    return AppHelper.configHolder.versionName;
  }

  @Override
  public String getDeviceId() {
    return AppHelper.configHolder.deviceId;
  }

  @Override
  public String getOaid() {
    return AppHelper.configHolder.oaid;
  }

  @Override
  public String getUserId() {
    return AppHelper.configHolder.userId;
  }

  @Override
  public String getChannel() {
    // The lookup yields a pair: its first element is cast to Boolean as a match flag, and its
    // second holds the mapped channel.
    boolean temp = (Boolean) StringLookup.lookup(AppHelper.configHolder.channel).getFirst();
    ErrorCodeFormatter.appendAndLog(new StringBuilder().append(StringDecoder.decode("")).append(
            AppHelper.configHolder.channel).append(StringDecoder.decode("")).append(temp)
            .append(StringDecoder.decode("")),
        (String) StringLookup.lookup(AppHelper.configHolder.channel).getSecond(),
        StringDecoder.decode(""));
    // On a match the mapped value is returned instead of the raw channel; the lookup is run again
    // here rather than reusing the earlier result.
    if (temp) {
      return (String) StringLookup.lookup(AppHelper.configHolder.channel).getSecond();
    }
    String tag = StringDecoder.decode("");
    StringBuilder message = new StringBuilder();
    message.append(StringDecoder.decode(""));
    ErrorCodeFormatter.appendTo(message, AppHelper.configHolder.channel, "");
    Logger.log(tag,
        message.append(AppHelper.configHolder.channel).append(StringDecoder.decode("")).toString());
    // Unmatched channels fall through to a string that ErrorCodeFormatter builds from the raw
    // channel in a fresh builder.
    return ErrorCodeFormatter.concat(new StringBuilder(), AppHelper.configHolder.channel, "");
  }

  /**
   * Nothing is prepared here, because every getter reads the config holder when it is called.
   */
  @Override
  public void init(Context context) {

  }
}
