/*
 * Concrete feed style: every getter looks its view up by id in the inflated container on each
 * call, the large image is handed to an AdvancedBannerRender placed in ad_view_container, and four
 * public setters fill the app-info row, hiding each item whose value is empty. Link items open
 * their URL in an external viewer when clicked.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.view.banner_render.AdvancedBannerRender;

/**
 * 原生广告样式 29：标题、描述、图标、大图、按钮，以及下载类广告的应用信息（版本、开发者、隐私协议、权限）
 */
public class NativeAdStyle29 extends BaseFeedRender {

    public NativeAdStyle29(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.scenesdk_native_ad_style_29;
    }

    @Override
    public View getClickView() {
        return mAdContainer.findViewById(R.id.click_view);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.ad_view_container);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.ad_title);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.ad_des);
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.ad_btn);
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.ad_icon);
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView getBannerIV() {
        // Returning null makes BaseFeedRender's plain-image fallback do nothing for this style, so
        // the image goes through the banner render instead.
        return null;
    }

    @Override
    public void initBannerRender() {
        // BaseFeedRender calls this only while no banner render is set, so one
        // AdvancedBannerRender is made per render unless it is replaced.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }

    public void setAdAppVersionName(String versionName) {
        setAppInfoText(R.id.ad_app_version, versionName);
    }

    public void setAdAppAuthorName(String authorName) {
        setAppInfoText(R.id.ad_app_author, authorName);
    }

    public void setAdAppPrivacyAgreement(String privacyAgreementUrl) {
        setAppInfoLink(R.id.ad_app_privacy, privacyAgreementUrl);
    }

    public void setAdAppPermissions(String permissionsUrl) {
        setAppInfoLink(R.id.ad_app_permissions, permissionsUrl);
    }

    private void setAppInfoText(int id, String text) {
        TextView textView = mAdContainer.findViewById(id);
        if (textView != null) {
            textView.setText(text);
            // A null or empty value hides the item, e.g. a missing version name leaves the row
            // GONE rather than blank.
            textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    private void setAppInfoLink(int id, final String url) {
        View view = mAdContainer.findViewById(id);
        if (view == null) {
            return;
        }
        // An empty URL hides the item and returns before a listener is set; a listener from an
        // earlier non-empty call stays attached to the hidden view.
        if (TextUtils.isEmpty(url)) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // The view's context need not be an Activity, and starting an activity from other
                // contexts requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    v.getContext().startActivity(intent);
                } catch (Exception e) {
                    // A URL no installed app can handle throws here, for example
                    // ActivityNotFoundException; the error is printed and the click is still
                    // tracked.
                    e.printStackTrace();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
