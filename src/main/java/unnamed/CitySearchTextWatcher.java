/*
 * Watches the city search box and reacts only in onTextChanged. It strips characters matching a
 * pattern from the text and trims the rest into the activity's currentKeyword. It then switches
 * between the keyword results view and the default group, and queries cities for any non-empty
 * keyword. Results go to a CitySearchCallback bound to the activity's view model.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.obraren.weather.R;
import com.obraren.weather.citymanager.CitySearchActivity;
import com.obraren.weather.viewmodel.CitySearchViewModel;

import java.util.Objects;
import java.util.regex.Pattern;

public class CitySearchTextWatcher  implements TextWatcher {

    public final CitySearchActivity activity;

    public CitySearchTextWatcher(CitySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String keyword = s.toString();
        activity.currentKeyword = (Pattern.compile(StringCodec.decode("")).matcher(keyword).replaceAll("")).trim();
        // 搜索
        if (s.length() > 0 && !TextUtils.isEmpty(activity.currentKeyword)) {
            activity.group.setVisibility(View.GONE);
            activity.searchEdit.setTextColor(activity.getResources().getColor(R.color.action_bar_title_color));
            activity.recyclerKeyword.setVisibility(View.VISIBLE);
            activity.cancelText.setVisibility(View.VISIBLE);
            activity.updateGoBackVisibility(true);
        } else {
            if (activity.hotAdapter == null || activity.allCities == null || activity.allCities.size() <= 0 ||
                    activity.provAdapter == null || activity.keywordCities == null || activity.keywordCities.size() <= 0) {
                activity.group.setVisibility(View.GONE);
            } else {
                activity.group.setVisibility(View.VISIBLE);
            }
            activity.recyclerKeyword.setVisibility(View.GONE);
            activity.group.setVisibility(View.VISIBLE);
            activity.cancelText.setVisibility(View.GONE);
            CitySearchActivity.hideErrorView(activity);
            activity.updateGoBackVisibility(false);
        }

        // 按关键字查询城市
        if (!activity.currentKeyword.isEmpty()) {
            CitySearchViewModel viewModel = activity.viewModel;
            String currentKeyword = activity.currentKeyword;
            // Throws NullPointerException before any query if the activity has no view model yet.
            Objects.requireNonNull(viewModel);
            CityRepository.getInstance(AdSdkCore.getAppContext())
                    .queryCitiesByArgs(new String[]{AdLogFormatter.join("", AdLogFormatter.format(currentKeyword))}, new CitySearchCallback(viewModel));
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
