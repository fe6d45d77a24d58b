/*
 * Shows early-warning records as swipeable pages. When the pager asks for a page, instantiateItem
 * inflates warning_page_item, fills it from the matching EarlyWarningBean, attaches it to the
 * container and returns the page itself as its key. destroyItem removes that page again. Callers
 * fill the public warningList, and the page count follows its size, so after changing the list
 * they must call notifyDataSetChanged. The headline, icon, circle background and WarningColorView
 * level all come from the bean's code through WeatherResourceMapper.
 */
package com.obraren.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.obraren.weather.R;
import com.obraren.weather.model.bean.EarlyWarningBean;
import com.obraren.weather.view.WarningColorView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.xm.ark.support.functions.widget.Logger;
import unnamed.StringDecoder;
import unnamed.WeatherResourceMapper;

public class WarningViewPagerAdapter extends PagerAdapter {
    /**
     * Read directly by getCount and instantiateItem; page i always shows element i of this list.
     */
    public List<EarlyWarningBean> warningList = new ArrayList<>();

    public WarningViewPagerAdapter(Context context) {
    }

    @Override
    public int getCount() {
        return warningList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the inflated page as its own key, so an identity check is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.warning_page_item, container, false);
        TextView weatherText = view.findViewById(R.id.tv_weather_warning);
        TextView warningTime = view.findViewById(R.id.tv_warning_time);
        TextView warningDec = view.findViewById(R.id.tv_warning_dec);
        ImageView ivWeatherWarning = view.findViewById(R.id.iv_weather_warning);
        WarningColorView warningColorView = view.findViewById(R.id.warningview);

        EarlyWarningBean bean = warningList.get(position);
        weatherText.setText(WeatherResourceMapper.getWindDirectionText(bean.code) + WeatherResourceMapper.getTrailingCodeText(bean.code) + StringDecoder.decode(""));

        // Converts seconds to milliseconds. The long literal forces long arithmetic, so
        // 2,000,000,000 becomes 2,000,000,000,000 instead of wrapping in an int product.
        long s = bean.pubtimestamp * 1000L;

        Date date = new Date(s);
        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + date.getTime());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(""));

        String format = simpleDateFormat.format(date);
        warningTime.setText(format + StringDecoder.decode(""));
        warningDec.setText(bean.description);

        // getTrailingCodeText(bean.code) picks the circle background and the color view level,
        // while getWindDirectionText(bean.code) picks the icon; these are the same two pieces
        // joined into the headline above.
        int tradeType = WeatherResourceMapper.getCicleDrawableByType(WeatherResourceMapper.getTrailingCodeText(bean.code));
        int warningIconRes = WeatherResourceMapper.getWarningIconRes(WeatherResourceMapper.getWindDirectionText(bean.code));
        ivWeatherWarning.setBackground(ContextCompat.getDrawable(container.getContext(), tradeType));
        ivWeatherWarning.setImageDrawable(ContextCompat.getDrawable(container.getContext(), warningIconRes));
        warningColorView.setLevel(WeatherResourceMapper.getTrailingCodeText(bean.code));
        container.addView(view);
        return view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The default keeps existing pages in place, so notifyDataSetChanged does not rebuild
        // pages already created.
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
