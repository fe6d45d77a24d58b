/*
 * Bottom-anchored dialog with two wheel pickers for choosing a time; the left wheel's list depends
 * on the 12-hour flag. The constructor fills both item lists and the starting selection. onCreate
 * runs later: it styles the window, binds views, loads the lists into the wheels and attaches
 * listeners. Each listener receives this dialog, which gives it the public fields such as
 * selectedValues and listener.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obraren.weather.R;
import com.obraren.weather.view.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TimeSelectDialog extends LoadingDialog2 {


    public TimeSelectListener listener;
    public boolean isTwelveHour;
    public TextView tipView;
    public TextView cancelView;
    public TextView confirmView;
    public WheelView leftWheel;
    public WheelView rightWheel;
    /**
     * Holds one entry from each list, left then right. It starts as the first item of both lists.
     */
    public String[] selectedValues;
    public List<String> leftItems;
    public List<String> rightItems;

    public TimeSelectDialog(Activity context, boolean isTwelveHour, TimeSelectListener listener) {
        // Uses the customDialog2 theme and the dialog_time_select layout, whose view ids are
        // looked up in onCreate.
        super(context, R.style.customDialog2, R.layout.dialog_time_select);

        this.isTwelveHour = isTwelveHour;
        // The right list has six entries and the left list seven in either mode. Only the left
        // list's contents change with isTwelveHour.
        rightItems = new ArrayList<>(Arrays.asList(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")));
        if(isTwelveHour){
            leftItems = new ArrayList<>(Arrays.asList(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")));
        }else{
            leftItems = new ArrayList<>(Arrays.asList(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")));
        }
        //初始值
        selectedValues = new String[]{leftItems.get(0), rightItems.get(0)};
        this.listener = listener;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.TransparentDialog);

        // MATCH_PARENT width and WRAP_CONTENT height, with bottom gravity, make the dialog span
        // the screen width at the bottom and stay as tall as its content.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        tipView = findViewById(R.id.tv_tip);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        leftWheel = findViewById(R.id.wheelview_left);
        rightWheel = findViewById(R.id.wheelview_right);

        // The tip text is one of two decoded strings, chosen by the 12-hour flag.
        tipView.setText(StringDecoder.decode(isTwelveHour?"":""));
        // Both wheels get identical styling: items at size 18 in light grey 0xFFCCCCCC, and the
        // selected item at 22 in dark grey 0xFF333333.
        leftWheel.textSize = 18;
        leftWheel.selectTextSize = 22;
        leftWheel.textColor = 0xFFCCCCCC;
        leftWheel.selectTextColor = 0xFF333333;
        leftWheel.setOffset(1);
        leftWheel.setTextPadding(14);
        rightWheel.textSize = 18;
        rightWheel.selectTextSize = 22;
        rightWheel.textColor = 0xFFCCCCCC;
        rightWheel.selectTextColor = 0xFF333333;
        rightWheel.setOffset(1);
        rightWheel.setTextPadding(14);

        // Items are loaded only after styling, from the lists built in the constructor.
        leftWheel.setItems(leftItems);
        rightWheel.setItems(rightItems);

        leftWheel.setOnWheelViewListener(new WheelSelectionListener(this));

        rightWheel.setOnWheelViewListener(new WheelSelectionListener2(this));

        cancelView.setOnClickListener(new CancelClickListener(this));

        confirmView.setOnClickListener(new DismissClickListener2(this));
    }

    /**
     * Callback that receives the chosen time as a string array.
     */
    public interface TimeSelectListener {
        public void onSelected(String[] time);
    }

}
