/*
 * Dialog where the user names the currently selected city and picks one of four types. onCreate
 * binds the four type images, wires the four frames to selectType and wires the confirm text to
 * save. selectedType holds the choice between clicks. save reads GreatWeatherFragment's static
 * city list and selected index, so the value is stored under that city only.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solnetor.server.ctsbroach.R;
import com.obraren.littleweather.page.fragment.GreatWeatherFragment;

/**
 * 给当前城市起个称呼并选一个头像（1~4），保存为 “称呼,头像类型”
 */
public class WeatherLoadingDialog extends Dialog {
    /**
     * Starts at 1, so the first type shows as picked when onCreate applies it.
     */
    public int selectedType = 1;
    public EditText nameText;
    public ImageView firstTypeImage;
    public ImageView secondTypeImage;
    public ImageView thirdTypeImage;
    public ImageView fourthTypeImage;
    public WeatherCallbacks.Listener selectListener;

    public WeatherLoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_great_family);
        nameText = findViewById(R.id.et_name);
        firstTypeImage = findViewById(R.id.iv_type_1);
        secondTypeImage = findViewById(R.id.iv_type_2);
        thirdTypeImage = findViewById(R.id.iv_type_3);
        fourthTypeImage = findViewById(R.id.iv_type_4);
        findViewById(R.id.fl_type_1).setOnClickListener(v -> selectType(1));
        findViewById(R.id.fl_type_2).setOnClickListener(v -> selectType(2));
        findViewById(R.id.fl_type_3).setOnClickListener(v -> selectType(3));
        findViewById(R.id.fl_type_4).setOnClickListener(v -> selectType(4));
        TextView confirmText = findViewById(R.id.tv_confirm);
        confirmText.setOnClickListener(v -> save());
        // Must follow the findViewById calls above, because selectType writes to all four images.
        selectType(selectedType);
    }

    /**
     * Puts ss3i on the chosen slot and resource 0 (no image) on the other three. For example, type
     * 3 marks only the third image, and a value outside 1 to 4 marks none.
     */
    public final void selectType(int type) {
        selectedType = type;
        firstTypeImage.setImageResource(type == 1 ? R.drawable.ss3i : 0);
        secondTypeImage.setImageResource(type == 2 ? R.drawable.ss3i : 0);
        thirdTypeImage.setImageResource(type == 3 ? R.drawable.ss3i : 0);
        fourthTypeImage.setImageResource(type == 4 ? R.drawable.ss3i : 0);
    }

    /**
     * 以当前城市为键保存，天气首页读同一个键显示称呼和头像
     */
    public final void save() {
        String name = nameText.getText().toString();
        // An empty name or an index past the end of the list stores nothing, but the dialog still
        // closes below.
        if (!TextUtils.isEmpty(name) && GreatWeatherFragment.cityInfoList != null
                && GreatWeatherFragment.cityInfoList.size() > GreatWeatherFragment.selectedCityIndex) {
            String cityCode = GreatWeatherFragment.cityInfoList.get(GreatWeatherFragment.selectedCityIndex).getCitycode();
            KeyValueStore.INSTANCE.encode(StringDecoder.decode("") + cityCode, name + StringDecoder.decode("") + selectedType);
        }
        dismiss();
    }
}
