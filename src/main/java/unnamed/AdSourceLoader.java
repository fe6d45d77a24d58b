/*
 * Placeholder loader that never requests an ad. loadAfterInit logs the ad type, records a
 * load-failure statistic built from the ad type, source type and platform, then passes control to
 * the next loader in the chain. onLoadAdFailed only writes an error log naming the scene ad id,
 * position id and source type.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.Locale;

/**
 * 占位广告加载器：加载时直接统计失败并加载下一个
 */
public class AdSourceLoader extends EmptyAdLoader {

  public AdSourceLoader(Context context, AdSource adSource,
                        PositionConfigBean.PositionConfigItem loadConfig,
                        IAdListener adListener, AdWorkerParams params, String sourceId) {
        super(context, adSource, loadConfig, adListener, params, sourceId);
    String tag = StringDecoder.decode("");
    AdLogFormatter.appendLog(new StringBuilder().append(StringDecoder.decode("")), sourceType, tag);
  }

  @Override
  public void loadAfterInit() {
    LogUtils.logi(null, StringDecoder.decode("") + adType);
    StringBuilder sb = new StringBuilder();
    sb.append(StringDecoder.decode(""));
    AdLogFormatter.appendType(sb, adType, "");
    AdLogFormatter.appendValue(sb, sourceType, "");
    loadFailStat(sb.append(adPlatform).append(StringDecoder.decode("")).toString());
    loadNext();
  }

  @Override
  public void onLoadAdFailed(String placeholder) {
    String sourceType = this.sourceType;
    // A source type that is empty, or equal to the StringDecoder marker, falls back to adPlatform
    // so the error log still names a source.
    if (TextUtils.isEmpty(sourceType) || StringDecoder.decode("").equals(sourceType)) {
      sourceType = adPlatform;
    }
    String tag = AdSourceLoader.class.getSimpleName();
    String msg = String.format(Locale.CHINA, StringDecoder.decode(""), tag, sceneAdId, positionId, sourceType);
    LogUtils.loge(AD_LOG_TAG, msg);
  }
}
