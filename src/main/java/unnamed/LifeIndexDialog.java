package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obraren.weather.R;
import com.obraren.weather.model.bean.LifeIndicesBean;

import java.util.HashMap;

public class LifeIndexDialog extends LoadingDialog2 {

    public TextView messageView;
    public Button knowButton;
    public ImageView iconView;
    public TextView titleView;
    public LifeIndicesBean lifeIndex;

    public LifeIndexDialog(Activity context, LifeIndicesBean lifeIndices) {
        super(context, R.layout.weather_live_dialog);
        this.lifeIndex = lifeIndices;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(false);//设置在界面外点击是否关闭
        setCancelable(false);//设置是否可以点击返回键关闭

        iconView = (ImageView) findViewById(R.id.dialog_icon);
        titleView = (TextView) findViewById(R.id.dialog_title);
        messageView = (TextView) findViewById(R.id.dialog_message);
        knowButton = (Button) findViewById(R.id.bt_know);

        //处理图标
        if (iconView != null) {
            int resId = R.drawable.life_comfort_normal;
            int valueId = lifeIndex.lifeType;
            String value = lifeIndex.level;
            switch (valueId) {
                case 1://穿衣指数
                    if (value.equals(StringDecoder.decode(""))
                            || value.equals(StringDecoder.decode(""))
                            || value.equals(StringDecoder.decode(""))
                            || value.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.dressing_hot;
                    } else if (value.equals(StringDecoder.decode(""))
                            || value.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.dressing_warm;
                    } else if (value.equals(StringDecoder.decode(""))
                            || value.equals(StringDecoder.decode(""))
                            || value.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.dressing_cold;
                    }
                    break;
                case 2://感冒指数
                    if (value.equals(StringDecoder.decode(""))
                            || value.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.cold_not_easy;
                    } else if (value.equals(StringDecoder.decode(""))
                            || value.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.cold_easy;
                    }
                    break;
                case 3://紫外线指数
                    resId = R.drawable.ic_uv;
                    break;
                case 4://洗车指数
                    if (value.equals(StringDecoder.decode(""))
                            || value.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.wash_car;
                    } else if (value.equals(StringDecoder.decode(""))
                            || value.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.no_wash_car;
                    }
                    break;
                case 5://舒适度
                    if (value.equals(StringDecoder.decode(""))
                            || value.equals(StringDecoder.decode(""))
                            || value.equals(StringDecoder.decode(""))
                            || value.equals(StringDecoder.decode(""))
                            || value.equals(StringDecoder.decode(""))
                            || value.equals(StringDecoder.decode(""))
                            || value.equals(StringDecoder.decode(""))
                            || value.equals(StringDecoder.decode(""))
                            || value.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.uncomfortable;
                    } else if (value.equals(StringDecoder.decode(""))
                            || value.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.comfortable;
                    } else if (value.equals(StringDecoder.decode(""))
                            || value.equals(StringDecoder.decode(""))
                            || value.equals(StringDecoder.decode(""))) {
                        resId = R.drawable.normal;
                    }
                    break;
            }
            iconView.setImageResource(resId);
        }
        String title = lifeIndex.index;
        if (title.endsWith(StringDecoder.decode(""))) {
            title = title.substring(0, title.length() - 2);
        }
        titleView.setText(AdLogFormatter.format(title).append(StringDecoder.decode("")).append(lifeIndex.value).toString());
        messageView.setText(lifeIndex.copywriting);
        knowButton.setText(StringDecoder.decode(""));
        knowButton.setOnClickListener(new DismissClickListener(this));
        HashMap<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode(""), lifeIndex.index);
        StatsTracker.logEvent(StringDecoder.decode(""), map);
        EventTracker2.track(StringDecoder.decode(""), StringDecoder.decode(""), lifeIndex.index);
    }

}
