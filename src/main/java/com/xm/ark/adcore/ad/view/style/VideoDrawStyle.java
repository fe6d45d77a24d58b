/*
 * Renders a native ad in a full-screen video-feed layout. View getters look up title, description,
 * icon, tag, button and click area by id, and the ad media goes through an AdvancedBannerRender
 * using image style 2. The action button gets a rounded diagonal gradient background and an
 * optional text colour, both set through setters that take effect the next time the button is
 * fetched. No close button is offered.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.xm.ark.R;
import com.xm.ark.adcore.ad.view.banner_render.AdvancedBannerRender;
import com.xm.ark.adcore.utils.graphics.PxUtils;

import unnamed.StringDecoder;

public class VideoDrawStyle extends BaseFeedRender {

    /**
     * Gradient start and end colours; setBtnBackgroundColors only ever replaces them with two or
     * more entries.
     */
    private int[] colors = new int[]{0xfff5454d, 0xffc835f4};
    /**
     * Button text colour parsed from a decoded string at construction; 0 means the layout's colour
     * is kept.
     */
    private int btnTextColor = Color.parseColor(StringDecoder.decode(""));

    public VideoDrawStyle(Context context, ViewGroup mAdContainer) {
        super(context, mAdContainer);
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.scenesdk_video_draw_style_layout;

    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.ad_title);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) mAdContainer.findViewById(R.id.ad_view_container);
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public TextView getBtnTV() {
        // Restyles the button on every call, so colour changes from the setters apply only on the
        // next call to this getter.
        TextView mBtn = mAdContainer.findViewById(R.id.ad_btn);
        if (colors != null && colors.length > 1) {
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
            // 22dp corner radius converted to pixels by PxUtils.
            gradientDrawable.setCornerRadius(PxUtils.dip2px(22));
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            mBtn.setBackground(gradientDrawable);
        }
        if (btnTextColor != 0) {
            mBtn.setTextColor(btnTextColor);
        }
        return mBtn;
    }

    @Override
    @NonNull
    public View getClickView() {
        return mAdContainer.findViewById(R.id.click_view);
    }

    @Override
    public View getCloseBtn() {
        return null;
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.ad_des);

    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.ad_icon);
    }

    @Override
    public void initBannerRender() {
        AdvancedBannerRender bannerRender = new AdvancedBannerRender(getBannerContainer());
        bannerRender.setImageStyle(getDrawStyle());
        setBannerRender(bannerRender);
    }

    /**
     * Subclasses can override this to pick another image style for the renderer.
     */
    @AdvancedBannerRender.ImageStyle
    public int getDrawStyle() {
        return 2;
    }

    /**
     * A single colour is doubled so the gradient is flat, e.g. {red} becomes {red, red}; null or
     * an empty array leaves the current colours.
     */
    public void setBtnBackgroundColors(int[] colors) {
        if (colors != null && colors.length > 1) {
            this.colors = colors;
        } else if (colors != null && colors.length == 1) {
            this.colors = new int[]{colors[0], colors[0]};
        }
    }

    /**
     * 0 turns off the text colour override in getBtnTV.
     */
    public void setBtnTextColor(int btnTextColor) {
        this.btnTextColor = btnTextColor;
    }
}
