/*
 * Adapts a ClickableItem to the ad core's native ad contract. The title and source both come from
 * the item's label, and the icon and the only image come from its image. Description, button text
 * and advanced view are null, and the app flag is false. Registering a view runs the item's click
 * handling on that view and then reports the ad as shown.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.core.IAdListener;

import java.util.ArrayList;
import java.util.List;

public class HudongNativeAd extends NativeAd<ClickableItem> {


    public HudongNativeAd(ClickableItem nativeAd, @Nullable IAdListener adLoadListener) {
        super(nativeAd, adLoadListener);
    }

    @Override
    public String getTitle() {
        return mNativeAdObj.getLabel();
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getIconUrl() {
        return mNativeAdObj.getImage();
    }

    @Override
    public String getBtnText() {
        return null;
    }

    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }

    @Override
    public String getSource() {
        return mNativeAdObj.getLabel();
    }

    @Override
    public int getAdTag() {
        return 0;
    }

    @Override
    public List<String> getImageUrlList() {
        // Always returns a list with one element, even when the image is null.
        List<String> urls = new ArrayList<>();
        urls.add(mNativeAdObj.getImage());
        return urls;
    }

    @Override
    public boolean isIsApp() {
        return false;
    }

    @Override
    public void doRegister(@NonNull ViewGroup container, @NonNull View clickView) {
        // onItemClick runs at registration time with the click view, before notifyAdShow.
        // unRegisterView has nothing to undo.
        mNativeAdObj.onItemClick(clickView);
        notifyAdShow();
    }

    @Override
    public void unRegisterView() {

    }

    @Override
    public View getAdvancedView() {
        return null;
    }
}
