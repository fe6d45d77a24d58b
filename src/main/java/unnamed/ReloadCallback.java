/*
 * Interactive-ad listener for the web view activity. A loaded ad's image goes into the title-bar
 * menu image, the ad attaches its click handling to that view, and the view is shown; failures are
 * only logged under the activity's tag.
 */
package unnamed;

import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.adcore.web.CommonWebViewActivity;
import com.xm.ark.base.utils.log.LogUtils;

/**
 * 网页页面的互动广告：加载成功后把广告图标显示在标题栏的菜单位置，点击由广告数据处理
 */
public final class ReloadCallback implements HdAdListener {
    public final CommonWebViewActivity activity;

    public ReloadCallback(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(HdAdData adData) {
        CommonWebViewActivity activity = this.activity;
        // Does nothing when the activity is finishing, has no menu image, or the ad data is null,
        // so the menu image stays as it was.
        if (activity.isFinishing() || activity.menuImage == null || adData == null) {
            return;
        }
        ImageLoader.getInstance().displayImage(adData.getImage(), activity.menuImage, null);
        // onItemClick is given the view during loading, before it is shown, not in response to a
        // tap.
        adData.onItemClick(activity.menuImage);
        ViewUtils.show(activity.menuImage);
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onFail(String reason) {
        LogUtils.logi(activity.logTag, reason);
    }
}
