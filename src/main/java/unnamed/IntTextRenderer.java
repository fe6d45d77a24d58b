/*
 * Writes an integer into a countdown TextView through a decoded format string and hides the view
 * once the value goes negative.
 */
package unnamed;

import android.widget.TextView;

import com.xm.ark.adcore.utils.common.ViewUtils;

public class IntTextRenderer extends CountdownTextHolder {
    public IntTextRenderer(TextView textView) {
        super(textView);
    }

    @Override
    public void render(int value) {
        TextView countdownView = getTextView();
        if (countdownView != null) {
            countdownView.setText(String.format(StringDecoder.decode("FFVB"), value));
        }

        // A negative value is still written to the view before the view is hidden.
        if (value < 0) {
            ViewUtils.hide(countdownView);
        }
    }

}
