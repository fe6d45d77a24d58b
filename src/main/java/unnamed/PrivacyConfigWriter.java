/*
 * Reads a JSON array of privacy config beans from an asset and finds the first bean whose input
 * category equals the given one. It then stores a string formatted from that bean's output
 * category and content into an MMKV instance.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.privacyAgreement.bean.PrivacyConfigBean;

import java.util.List;

public final class PrivacyConfigWriter implements Runnable {

  public final String category;

  public PrivacyConfigWriter(String str) {
    category = str;
  }

  @Override
  public final void run() {
    String category = this.category;
    String decode = StringDecoder.decode("");
    String readAssets2String = ResourceUtils.readAssets2String(decode);
    // If the asset text is null, the task ends without writing anything.
    if (readAssets2String != null) {
      try {
        List<PrivacyConfigBean> parseArray = JSON.parseArray(readAssets2String, PrivacyConfigBean.class);
        for (PrivacyConfigBean bean : parseArray) {
          // Null beans are skipped; the category match is exact and case-sensitive.
          if (bean != null && category.equals(bean.categoryIn)) {
            String formatted = String.format(StringDecoder.decode(""), bean.categoryOut, bean.content);
            MMKVUtils.mmkvWithID(StringDecoder.decode("")).encode(StringDecoder.decode(""), formatted);
            // Stops after the first match, so later beans with the same category are ignored.
            return;
          }
        }
      } catch (Exception e) {
        // Parse and storage errors are only printed; the task then ends without rethrowing.
        e.printStackTrace();
      }
    }
  }
}
