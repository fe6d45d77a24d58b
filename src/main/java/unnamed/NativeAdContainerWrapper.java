/*
 * INativeAdRender decorator that puts the delegate's ad container inside a NativeAdContainer from
 * the com.qq.e ads SDK. The constructor reparents the views: the wrapper takes the container's
 * place in its parent and holds the container as its only child. getAdContainer returns the
 * wrapper; every other method forwards unchanged to the delegate.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;

public class NativeAdContainerWrapper implements INativeAdRender {

    public final INativeAdRender delegate;
    public final NativeAdContainer nativeAdContainer;

    public NativeAdContainerWrapper(INativeAdRender delegate) {
        this.delegate = delegate;
        ViewGroup container = delegate.getAdContainer();
        // The wrapper is built with the container's own context, so both views share it.
        nativeAdContainer = new NativeAdContainer(container.getContext());
        // 替换AdContainer
        if (container.getParent() != null) {
            // A view may have only one parent, so the container must be removed before it can be
            // added to the wrapper. addView(nativeAdContainer) appends at the end with default
            // layout params; the original index and params are not carried over.
            ViewGroup parentLayout = (ViewGroup) container.getParent();
            parentLayout.removeView(container);
            parentLayout.addView(nativeAdContainer);
        }
        // If the container had no parent, the wrapper stays detached and callers must attach the
        // view returned by getAdContainer.
        nativeAdContainer.addView(container);
    }

    @Override
    @NonNull
    public View getClickView() {
        return delegate.getClickView();
    }

    @Override
    public <T extends ViewGroup> T getAdContainer() {
        // Unchecked cast: a caller asking for a ViewGroup subtype that NativeAdContainer is not
        // fails with ClassCastException at the call site.
        return (T) nativeAdContainer;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Only the main ad container is wrapped; the banner container is the delegate's, as is.
        return delegate.getBannerContainer();
    }

    @Override
    public int getAdContainerLayout() {
        return delegate.getAdContainerLayout();
    }

    @Override
    public Context getContext() {
        return delegate.getContext();
    }

    @Override
    public void setWrapHeight(boolean isWrapHeight) {
        delegate.setWrapHeight(isWrapHeight);
    }

    @Override
    public TextView getAdTitleTV() {
        return delegate.getAdTitleTV();
    }

    @Override
    public TextView getDesTV() {
        return delegate.getDesTV();
    }

    @Override
    public TextView getBtnTV() {
        return delegate.getBtnTV();
    }

    @Override
    public View getCloseBtn() {
        return delegate.getCloseBtn();
    }

    @Override
    public void setDisplayMarquee(boolean displayMarquee) {
        delegate.setDisplayMarquee(displayMarquee);
    }

    @Override
    public ImageView getIconIV() {
        return delegate.getIconIV();
    }

    @Override
    public ImageView getAdTagIV() {
        return delegate.getAdTagIV();
    }

    @Override
    public ImageView getBannerIV() {
        return delegate.getBannerIV();
    }

    @Override
    public void setEnableDownloadGuide(boolean enable) {
        delegate.setEnableDownloadGuide(enable);
    }

    @Override
    public void setNativeDate(NativeAd<?> nativeAdBean) {
        delegate.setNativeDate(nativeAdBean);
    }
}
